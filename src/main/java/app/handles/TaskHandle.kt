package app.handles

/** A handle on a running repository task; callers use no members of it. */
interface TaskHandle
