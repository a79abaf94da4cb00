// Stand-in for the ads SDK's executor runnable: not served; only what the merged classes name.
package concurrent

interface ExecutorRunnable : Runnable
