/*
 * Measures byte throughput. Callers feed byte counts into atomic counters through addBytes and
 * addRecentBytes. Each call to sample reads a reflectively resolved timestamp and divides the
 * counter growth since the previous sample by the elapsed time, setting the two per-second rates.
 * It then stores the new baselines for the next sample. The shared companion checkpoints array
 * moves sample and addRecentBytes onto a separate path whenever it is non-null.
 */
package com.jetbrains.rd.platform.codeWithMe.traffic

import com.jetbrains.codeWithMe.model.ReflectionHelper
import com.jetbrains.rd.platform.codeWithMe.clientstate.Checkpoint
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.atomic.AtomicLong

class TrafficMeter {
    val totalBytes = AtomicLong(0)
    val recentBytes = AtomicLong(0)
    var bytesPerSecond: Long = 0
        private set
    var recentBytesPerSecond: Long = 0
        private set
    private var lastTotalBytes: Long = 0
    private var lastRecentBytes: Long = 0
    /**
     * Set in init, so the first sample measures elapsed time from construction.
     */
    private var lastSampleTime: Long

    init {
        // the timestamp source is resolved reflectively
        val args = ReflectionHelper.invocationArgs()
        val method = ReflectionHelper.resolveMethod(-3932854248066291959L, 111748751214797L)
        lastSampleTime = try {
            method.invoke(null, *args) as Long
        } catch (e: InvocationTargetException) {
            // Rethrows the exception raised inside the invoked method rather than its reflective
            // wrapper.
            throw e.targetException
        }
        // A non-null Checkpoint.current() replaces the companion checkpoints array, which every
        // instance reads.
        if (Checkpoint.current() != null) {
            checkpoints = IntArray(3)
        }
    }

    fun sample() {
        val log = TrafficMeterLog.logger
        // Read into a local once, so every branch test in this sample sees the same value.
        val guard = checkpoints
        if (guard == null && log.isTraceEnabled()) {
            log.trace(sampleTraceMessage)
        }

        // the timestamp source is resolved reflectively
        val args = ReflectionHelper.invocationArgs()
        val method = ReflectionHelper.resolveMethod(-3986531041258805554L, 47722349644042L)
        val now: Long = try {
            method.invoke(null, *args) as Long
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        // With checkpoints null, a timestamp difference of 2,500,000,000 gives dt 2500, and 2,000
        // gives 0, which is then raised to 1.
        var dt: Long = (now - lastSampleTime) / 1000000
        var total: Long = dt

        if (guard == null) {
            if (dt <= 0) dt = 1 // avoid division by zero
            lastSampleTime = now
            total = totalBytes.get()
        }
        // For example, 5000 new bytes over dt 2500 give 5000 * 1000 / 2500 = 2000 bytes per
        // second.
        bytesPerSecond = (total - lastTotalBytes) * 1000 / dt
        lastTotalBytes = total

        // The recent baseline is updated on every path, so the next sample counts only bytes added
        // after this point.
        val recent = recentBytes.get()
        recentBytesPerSecond = (recent - lastRecentBytes) * 1000 / dt
        lastRecentBytes = recent
        if (guard != null) {
            Checkpoint.record("")
        }
    }

    /**
     * Adds any value, including zero or a negative count, and does not check checkpoints, unlike
     * addRecentBytes.
     */
    fun addBytes(bytes: Long) {
        totalBytes.addAndGet(bytes)
    }

    fun addRecentBytes(bytes: Long) {
        // While checkpoints is set, recent bytes are dropped. Otherwise only positive counts are
        // added.
        if (checkpoints != null) {
            return
        }
        if (bytes > 0L) {
            recentBytes.addAndGet(bytes)
        }
    }

    companion object {
        @JvmStatic
        var checkpoints: IntArray? = null

        init {
            if (checkpoints != null) {
                checkpoints = IntArray(1)
            }
        }

        private val sampleTraceMessage = ""
    }
}
