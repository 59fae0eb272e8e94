package app.codec6;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * Small helpers of playback: addresses, numbers and times.
 */
public class PlaybackUtils {

    /**
     * This device's IPv4 address on the LAN, or the loopback address when it has none.
     */
    public static String getHostAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "127.0.0.1";
    }

    /**
     * True when a past window of the stream can be played: ControlPanel.playAtTime rebuilds any
     * http(s) address for one (its last form just adds start and end parameters).
     */
    public static boolean isPlayable(String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }

    public static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A duration in seconds as "mm:ss", or "h:mm:ss" from an hour on.
     */
    public static String formatTime(long seconds) {
        long h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format("%d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
    }

    /**
     * The text at an http(s) address or in a file, as UTF-8.
     */
    public static String readText(String address) throws IOException {
        InputStream in;
        if (address.startsWith("http://") || address.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            in = connection.getInputStream();
        } else {
            in = new FileInputStream(address);
        }
        return readText(in);
    }

    public static String readText(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
