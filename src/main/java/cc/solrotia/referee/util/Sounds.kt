package cc.solrotia.referee.util

import android.media.AudioManager
import android.media.ToneGenerator

object Sounds {
    private var bellTone: ToneGenerator? = null
    private var whistleTone: ToneGenerator? = null

    /**
     * Built on first use at volume 100 on the alarm stream, then cached; after release() the next
     * call builds a fresh generator.
     */
    private fun whistleGen() = whistleTone ?: ToneGenerator(AudioManager.STREAM_ALARM, 100).also { whistleTone = it }
    private fun bellGen() = bellTone ?: ToneGenerator(AudioManager.STREAM_ALARM, 100).also { bellTone = it }

    fun whistle() {
        try {
            whistleGen().startTone(ToneGenerator.TONE_CDMA_HIGH_L, 350)
        } catch (e: Exception) { /* ignore */ }
    }

    fun ringBell() {
        try {
            val t = bellGen()
            t.startTone(ToneGenerator.TONE_PROP_BEEP, 150)
            // Second strike of the bell after a short pause
            Thread {
                // The pause runs on its own thread so the caller isn't blocked. A release() during
                // the pause makes startTone throw, which is ignored here as well.
                try {
                    Thread.sleep(120)
                    t.startTone(ToneGenerator.TONE_PROP_BEEP, 150)
                } catch (e: Exception) { /* ignore */ }
            }.start()
        } catch (e: Exception) { /* ignore */ }
    }

    fun release() {
        whistleTone?.release(); whistleTone = null
        bellTone?.release(); bellTone = null
    }
}
