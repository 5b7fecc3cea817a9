package app.perf;

import com.google.firebase.perf.metrics.Trace;

import frames.FrameCounts;

import logging.FirebaseLogger;

public abstract class ScreenTraceReporter {

    public static final FirebaseLogger logger = FirebaseLogger.getInstance();

    /**
     * Zero or negative counts are not written as metrics, so an absent metric means none occurred.
     * The debug line still logs every count.
     */
    public static void recordFrameMetrics(Trace trace, FrameCounts frameCounts) {
        int totalFrames = frameCounts.totalFrames;
        if (totalFrames > 0) {
            trace.putMetric("_fr_tot", totalFrames);
        }
        int slowFrames = frameCounts.slowFrames;
        if (slowFrames > 0) {
            trace.putMetric("_fr_slo", slowFrames);
        }
        int frozenFrames = frameCounts.frozenFrames;
        if (frozenFrames > 0) {
            trace.putMetric("_fr_fzn", frozenFrames);
        }
        logger.debug("Screen trace: " + trace.s + " _fr_tot:" + frameCounts.totalFrames + " _fr_slo:" + slowFrames + " _fr_fzn:" + frozenFrames);
    }
}
