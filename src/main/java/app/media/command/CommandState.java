package app.media.command;

/** Output and exit code of the last ffmpeg command. */
public final class CommandState {
    public static StringBuffer output = new StringBuffer();
    public static int returnCode;
}
