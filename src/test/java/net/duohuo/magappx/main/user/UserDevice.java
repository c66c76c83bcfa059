/*
 * Wraps a DeviceShell so tests can boot the app on a data folder, seed a logged-in user and run
 * shell commands as text. A test builds one, may call logIn before opening pages, then calls run,
 * screen, requests or waitFor. All of these go through the one shell, so app state carries over
 * from call to call.
 */
package net.duohuo.magappx.main.user;

import java.io.File;
import java.util.List;

import host.DeviceShell;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/** The device shell as the account and user tests drive it: data folders under data/, short waits. */
public class UserDevice {
    /**
     * One shell per UserDevice, never replaced, so every command acts on the app booted in the
     * constructor.
     */
    final DeviceShell shell = new DeviceShell();

    /** Boots the app on src/test/resources/data/NAME. */
    public UserDevice(String data) throws Exception {
        // Set before boot, so the boot and every later command run with it.
        shell.quietMs = 300;
        shell.boot(new File("src/test/resources/data/" + data));
    }

    /** A user kept from an earlier login, signed in to the IM as the index does for one. */
    public UserDevice logIn(int userId, String name) {
        // Call this after the constructor and before opening any page that reads the user: it
        // writes id and name into the stored UserPreference and commits them before calling
        // loginIm.
        UserPreference user = Ioc.get(UserPreference.class);
        user.setUserId(userId);
        user.setName(name);
        user.commit();
        UserApi.loginIm();
        return this;
    }

    /** Runs the commands one after the other; their answers as one text. */
    public String run(String... commands) {
        StringBuilder answer = new StringBuilder();
        for (String command : commands) {
            List<String> lines = shell.command(command);
            // Each command's lines are joined by newlines and end with one, so answers from
            // successive commands never run together; with no commands the result is an empty
            // string.
            answer.append(String.join("\n", lines)).append('\n');
        }
        return answer.toString();
    }

    public String screen() {
        return run("screen");
    }

    public String requests() {
        return run("requests");
    }

    /** The screen once it shows text (5 s at most), for screens that never go still (a countdown). */
    public String waitFor(String text) throws InterruptedException {
        String shown = screen();
        // Polls at most 100 times at 50 ms, about 5 s, and returns the last screen even when the
        // text never showed, so callers must assert on the result.
        for (int i = 0; i < 100 && !shown.contains(text); i++) {
            Thread.sleep(50);
            shown = screen();
        }
        return shown;
    }
}
