package com.player.activity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the program under Robolectric, its host here, from a plain main(): Robolectric builds its
 * sandbox only inside its JUnit runner, so main() runs one method through JUnitCore. Each line of
 * standard input goes to the activity as the device would pass it (see Device.send), and after
 * each line the screen is printed.
 */
public final class Launcher {
    public static void main(String[] args) {
        // Only Run.start runs, and it runs under the Robolectric runner, which builds the sandbox
        // the activity needs.
        Result r = new JUnitCore().run(Request.method(Run.class, "start"));
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // The exit status is 0 only when the method passed.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void start() throws Exception {
            Device device = Device.start();
            System.out.print(device.screen());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null; ) {
                // Blank lines are neither echoed nor sent.
                if (line.isBlank()) continue;
                System.out.println("> " + line.trim());
                device.send(line);
                System.out.print(device.screen());
            }
            // At the end of input, the activity goes through pause, stop and destroy in that
            // order.
            device.controller.pause().stop().destroy();
        }
    }
}
