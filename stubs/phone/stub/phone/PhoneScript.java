/*
 * Stand-in for the phone, script runner: runs the app under Robolectric from its launcher and plays
 * the steps of a script file, one a line, printing the screen after each step. Started with
 *   mvn -B -q test -Dtest=PhoneScript -Dsurefire.failIfNoSpecifiedTests=false -Dscript=stubs/phone/example.txt
 * Steps:
 *   tap ID | tapText TEXT | type ID TEXT | pick ID POSITION | menu TITLE | back | drag ID DX DY
 *   scroll ID | longPress ID
 *   broadcast ACTION | wait SECONDS | sms PHONE ID | shot FILE.png | dump
 * Lines starting with # are comments.
 */
package stub.phone;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneScript {

    @Test
    public void run() throws Exception {
        String script = System.getProperty("script", "stubs/phone/example.txt");
        List<String> lines = Files.readAllLines(new File(script).toPath(), StandardCharsets.UTF_8);
        Phone phone = Phone.boot();
        try {
            phone.launch();
            System.out.println(phone.describe());
            for (String line : lines) {
                String step = line.trim();
                if (step.isEmpty() || step.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + step);
                try {
                    play(phone, step);
                    phone.frames(800);
                } catch (RuntimeException e) {
                    System.out.println("  step failed: " + e.getMessage());
                }
                System.out.println(phone.describe());
            }
        } finally {
            phone.stop();
        }
    }

    private static void play(Phone phone, String step) throws Exception {
        String[] words = step.split("\\s+", 2);
        String rest = words.length > 1 ? words[1] : "";
        String[] args = rest.split("\\s+");
        switch (words[0]) {
            case "tap":
                phone.tap(rest);
                break;
            case "tapText":
                phone.tapText(rest);
                break;
            case "type":
                phone.type(args[0], rest.substring(args[0].length()).trim());
                break;
            case "pick":
                phone.pick(args[0], Integer.parseInt(args[1]));
                break;
            case "menu":
                phone.menu(rest);
                break;
            case "scroll":
                phone.scrollTo(rest);
                break;
            case "longPress":
                phone.longPress(phone.find(rest));
                break;
            case "back":
                phone.back();
                break;
            case "drag":
                phone.drag(args[0], Integer.parseInt(args[1]), Integer.parseInt(args[2]));
                break;
            case "broadcast":
                phone.broadcast(rest);
                break;
            case "wait":
                phone.run((long) (Double.parseDouble(rest) * 1000));
                break;
            case "sms":
                String code = phone.smsCode(args[0]);
                System.out.println("  SMS code for " + args[0] + ": " + code);
                phone.type(args[1], code);
                break;
            case "shot":
                phone.screenshot(new File(rest));
                System.out.println("  screenshot: " + rest);
                break;
            case "dump":
                break;
            default:
                throw new IllegalArgumentException("unknown step " + words[0]);
        }
    }
}
