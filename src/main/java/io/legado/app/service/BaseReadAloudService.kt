package io.legado.app.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import app.ui.book.read.ReadMenuController
import io.legado.app.R
import model.TextChapter
import prefs.getPrefInt

/**
 * Reads the reader's current chapter aloud, paragraph by paragraph, from the page on screen. An
 * engine subclass speaks [contentList] from [nowSpeak]; [readPos] counts the characters read
 * before it, each paragraph plus one line break. Started and steered by intents whose actions are
 * the ACTION constants (the notification's buttons send them through [createPendingIntent]).
 */
abstract class BaseReadAloudService : Service() {

    companion object {
        const val ACTION_PLAY = "play"
        const val ACTION_PAUSE = "pause"
        const val ACTION_RESUME = "resume"
        const val ACTION_STOP = "stop"
        /** Sets [timerMinutes] to the extra "minute". */
        const val ACTION_SET_TIMER = "setTimer"
        /** Speech settings changed; the extra "restart" asks for the engine to be rebuilt. */
        const val ACTION_UP_SETTING = "upTtsSetting"
        private const val CHANNEL_ID = "read_aloud"
        private const val NOTIFICATION_ID = 1

        /** Whether a read-aloud service is running. */
        var isRun = false
            private set

        /** Minutes left until reading stops by itself; 0 when no timer is set. */
        var timerMinutes = 0
            private set
    }

    var contentList: List<String> = emptyList()
    var nowSpeak = 0
    var readPos = 0
    var isPaused = false
    var curTextChapter: TextChapter? = null

    /** The page being read, which is the page the reader shows. */
    var pageIndex: Int
        get() = ReadMenuController.durPageIndex
        set(value) {
            ReadMenuController.durPageIndex = value
        }

    private val handler = Handler(Looper.getMainLooper())
    private val timerTick = object : Runnable {
        override fun run() {
            if (!isPaused) timerMinutes--
            if (timerMinutes <= 0) stopSelf() else handler.postDelayed(this, 60_000L)
        }
    }

    /** Whether a chapter has been handed over to read. */
    fun isReady(): Boolean = curTextChapter != null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        isRun = true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_PLAY -> {
                loadChapter()
                setTimer(getPrefInt(0, "ttsTimer"))
                speak()
            }
            ACTION_PAUSE -> pauseReading(true)
            ACTION_RESUME -> resumeReading()
            ACTION_STOP -> stopSelf()
            ACTION_SET_TIMER -> setTimer(intent.getIntExtra("minute", 0))
            ACTION_UP_SETTING -> onSpeechSettingChanged(intent.getBooleanExtra("restart", false))
        }
        return START_NOT_STICKY
    }

    /** Takes the reader's chapter and starts at the first paragraph of the page it shows. */
    private fun loadChapter() {
        val chapter = ReadMenuController.curTextChapter
        curTextChapter = chapter
        contentList = chapter?.paragraphs.orEmpty()
        val page = pageIndex.coerceIn(0, maxOf(0, (chapter?.pageSize ?: 1) - 1))
        nowSpeak = chapter?.paragraphIndex(page) ?: 0
        readPos = chapter?.getReadLength(page) ?: 0
    }

    private fun setTimer(minutes: Int) {
        timerMinutes = minutes
        handler.removeCallbacks(timerTick)
        if (minutes > 0) handler.postDelayed(timerTick, 60_000L)
    }

    open fun speak() {
        isPaused = false
        upNotification()
    }

    /** Pauses reading; [pause] also shows it in the notification. */
    open fun pauseReading(pause: Boolean) {
        isPaused = true
        if (pause) upNotification()
    }

    open fun resumeReading() {
        isPaused = false
        upNotification()
    }

    abstract fun stopSpeaking()

    /** The chapter has been read through. */
    open fun finishReading() {
        stopSelf()
    }

    abstract fun onSpeechSettingChanged(restart: Boolean)

    abstract fun createPendingIntent(actionStr: String): PendingIntent

    override fun onDestroy() {
        super.onDestroy()
        stopSpeaking()
        handler.removeCallbacks(timerTick)
        timerMinutes = 0
        isRun = false
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    private fun upNotification() {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.read_aloud), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle(ReadMenuController.book?.name ?: getString(R.string.read_aloud))
            .setContentText(curTextChapter?.title)
            .setOngoing(true)
        if (isPaused) {
            builder.addAction(android.R.drawable.ic_media_play, getString(R.string.read_aloud_resume), createPendingIntent(ACTION_RESUME))
        } else {
            builder.addAction(android.R.drawable.ic_media_pause, getString(R.string.read_aloud_pause), createPendingIntent(ACTION_PAUSE))
        }
        builder.addAction(android.R.drawable.ic_delete, getString(R.string.read_aloud_stop), createPendingIntent(ACTION_STOP))
        startForeground(NOTIFICATION_ID, builder.build())
    }
}
