// Stand-in for mobile-ffmpeg (not served): runs the command with the system's ffmpeg
// (/usr/bin/ffmpeg), keeps its output in CommandState and reports "time=" progress.
package com.arthenica.mobileffmpeg;

import app.media.command.CommandState;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Config {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern SPEED = Pattern.compile("speed=\\s*([\\d.]+)x");
    private static StatisticsCallback statisticsCallback;
    private static Process process;
    private static boolean cancelled;

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    /**
     * Unlike mobile-ffmpeg, which runs FFmpeg inside the app process, this stub starts
     * /usr/bin/ffmpeg as a separate process and parses its printed output, split at each \r or \n,
     * to feed the statistics callback.
     */
    public static int nativeExecute(String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add("/usr/bin/ffmpeg");
        command.addAll(Arrays.asList(arguments));
        StringBuilder line = new StringBuilder();
        try {
            Process p;
            synchronized (Config.class) {
                cancelled = false;
                p = process = new ProcessBuilder(command).redirectErrorStream(true)
                        .redirectInput(new File("/dev/null")).start();
            }
            InputStream in = new BufferedInputStream(p.getInputStream());
            for (int c; (c = in.read()) != -1; ) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                CommandState.output.append(line).append('\n');
                report(line.toString());
                line.setLength(0);
            }
            CommandState.output.append(line);
            int code = p.waitFor();
            synchronized (Config.class) {
                process = null;
                return cancelled ? 255 : code;
            }
        } catch (Exception e) {
            CommandState.output.append(e);
            return 1;
        }
    }

    static synchronized void cancel() {
        if (process != null) {
            cancelled = true;
            process.destroy();
        }
    }

    private static void report(String line) {
        Matcher time = TIME.matcher(line);
        StatisticsCallback callback = statisticsCallback;
        if (callback == null || !time.find()) return;
        double seconds = Integer.parseInt(time.group(1)) * 3600 + Integer.parseInt(time.group(2)) * 60
                + Double.parseDouble(time.group(3));
        Matcher speed = SPEED.matcher(line);
        callback.apply(new Statistics((int) (seconds * 1000), speed.find() ? Double.parseDouble(speed.group(1)) : 0));
    }
}
