/*
 * Runs an FFmpeg command off the main thread and reports success and progress to the caller
 * through callbacks. FfmpegRunner keeps one FfmpegTask at a time: start builds a fresh task and
 * executes it, and isRunning and cancel act on the latest one. The task holds a partial wake lock
 * from onPreExecute until onPostExecute or onCancelled. It resets the shared CommandState output
 * buffer, runs the command natively and stores the return code there. Progress reaches
 * onProgressUpdate through publish and is throttled before it is passed on.
 */
package app.editor.rate

import android.content.Context
import android.os.AsyncTask
import android.os.PowerManager
import android.widget.Toast
import app.media.command.CommandState
import com.arthenica.mobileffmpeg.Config
import com.fenvovel.videoeditor.base.VideoApplication

class FfmpegRunner(
    private val cmd: Array<String>,
    private val timeout: Long,
    private val callBack: (isSuccess: Boolean) -> Unit,
    private val updateProgress: (percent: Int) -> Unit
) {
    private var task: FfmpegTask? = null

    fun start() {
        // Each call replaces the previous task reference, so isRunning and cancel no longer see an
        // earlier task that may still be running; AsyncTask.execute must be called on the main
        // thread.
        task = FfmpegTask(cmd, timeout, callBack, updateProgress)
        task?.execute()
    }
    /**
     * False before start, after completion or cancellation, and while the task is still pending.
     */
    fun isRunning() = task?.status == AsyncTask.Status.RUNNING

    fun cancel() {
        task?.cancel(true)
    }

    class FfmpegTask(
        private val cmd: Array<String>,
        @JvmField val timeout: Long,
        private val callBack:(isSuccess: Boolean) -> Unit,
        private val updateProgress:(percent: Int) -> Unit
    ) : AsyncTask<Void, Int, Any?>() {

        /**
         * Time of the last forwarded progress value; onPreExecute seeds it, so nothing is
         * forwarded in the first 1.5 seconds.
         */
        private var lastUpdate:Long = 0
        private val powerManager: PowerManager = VideoApplication.instance.getSystemService(Context.POWER_SERVICE) as PowerManager
        private val wakeLock: PowerManager.WakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,"My Lock")



        override fun doInBackground(vararg params: Void?): Any {
            // Register this task's callback with Config before running the command
            Config.enableStatisticsCallback(TrimProgressListener(this))

            // The buffer and return code are shared static state, so two tasks running at once
            // would overwrite each other's output.
            CommandState.output = StringBuffer()
            CommandState.returnCode = Config.nativeExecute(cmd)

            return CommandState.returnCode
        }

        override fun onPostExecute(result: Any?) {
            when {
                // Return code 0 means success, 255 fails quietly, and any other code fails and
                // also shows the captured command output in a long toast.
                result as Int? == 0 -> {
                    callBack(true)
                }
                (result as Int?) == 255 -> {
                    callBack(false)
                }
                else ->{
                    callBack(false)
                    val text = CommandState.output.toString()
                    Toast.makeText(VideoApplication.instance, text, Toast.LENGTH_LONG).show()
                }
            }
            wakeLock.release()
        }

        override fun onProgressUpdate(vararg values: Int?) {
            super.onProgressUpdate(*values)
            val progress = values[0] ?: return
            // Updates arriving within 1500 ms of the last accepted one are dropped; for example,
            // with lastUpdate at 0, a value at 1000 ms is ignored and one at 1600 ms passes.
            // Values of 100 or more are never forwarded but still reset the timer.
            if (System.currentTimeMillis() - lastUpdate > 1500) {
                if (progress < 100)
                    updateProgress(progress)
                lastUpdate = System.currentTimeMillis()
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
            lastUpdate = System.currentTimeMillis()
            // This wake lock is held until onPostExecute or onCancelled releases it.
            wakeLock.acquire()
        }

        override fun onCancelled() {
            super.onCancelled()
            if (wakeLock.isHeld) wakeLock.release()
        }

        companion object {
            /**
             * Lets code outside the task push a percentage, since publishProgress is protected in
             * AsyncTask.
             */
            @JvmStatic fun publish(task: FfmpegTask, percent: Int) = task.publishProgress(percent)
        }
    }
}
