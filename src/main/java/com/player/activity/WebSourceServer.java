package com.player.activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

import fi.iki.elonen.NanoHTTPD;

import setting.MySettings;

/**
 * The web source console: an HTTP server on port 7777 of this device whose page takes a channel
 * list from a browser on the LAN. The list is saved as the web console's file
 * (MySettings.channelUrls index 2), made the channel address and loaded by the activity on its
 * main thread.
 */
public class WebSourceServer extends NanoHTTPD {
    public static final int PORT = 7777;
    /**
     * Null while no server runs, including after a failed start.
     */
    private static WebSourceServer running;

    private WebSourceServer() {
        super(PORT);
    }

    /** Starts the console unless it runs. */
    public static void open() {
        if (running == null) {
            try {
                running = new WebSourceServer();
                running.start();
            } catch (IOException e) {
                e.printStackTrace();
                // A failed start, such as when port 7777 is taken, leaves nothing recorded, so a
                // later open() tries again.
                running = null;
            }
        }
    }

    public static void close() {
        if (running != null) {
            running.stop();
            running = null;
        }
    }

    @Override
    public Response serve(IHTTPSession session) {
        // A GET shows the form with no note. A POST is handled first, then the same form comes
        // back with the outcome.
        String note = Method.POST.equals(session.getMethod()) ? receive(session) : "";
        return newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8", "<!DOCTYPE html><html>"
                + "<head><meta charset=\"utf-8\"><title>Channel list</title></head><body><h3>Channel list</h3>"
                + "<p>" + note + "</p><form method=\"post\" accept-charset=\"utf-8\">"
                + "<textarea name=\"list\" rows=\"20\" cols=\"80\" placeholder=\"Group,#genre#&#10;Channel,http://...\">"
                + "</textarea><br><input type=\"submit\" value=\"Send\"></form></body></html>");
    }

    /** Saves the list that the form sent and has the activity load it; says how that went. */
    private static String receive(IHTTPSession session) {
        try {
            // NanoHTTPD fills in POST form fields only after parseBody, so this must come before
            // getParameters.
            session.parseBody(new HashMap<>());
        } catch (IOException | ResponseException e) {
            return "The list could not be read.";
        }
        List<String> list = session.getParameters().get("list");
        // Only the first "list" field counts. Surrounding whitespace is dropped, so a blank list
        // is refused.
        String text = list == null ? "" : list.get(0).trim();
        if (text.isEmpty()) {
            return "The list is empty.";
        }
        File file = new File(MySettings.channelUrls.get(2));
        file.getParentFile().mkdirs();
        // Each list sent overwrites the previous file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return "The list could not be saved.";
        }
        PlayerActivity activity = PlayerActivity.instance;
        // serve runs on a server thread, so the load is posted to the main thread. The reply goes
        // out before loading finishes, and an activity instance must exist.
        activity.mainHandler.post(() -> PlayerActivity.useSource(activity, 2));
        return "The list was sent: the program loads it.";
    }
}
