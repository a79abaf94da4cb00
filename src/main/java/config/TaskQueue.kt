package config

/** The download manager's settings: how many times a failed download is tried again. */
class TaskQueue(val retries: Int)
