/* Stand-in for the device's WebView (the host's part): a script run in the page (a javascript: url) leaves the page where it is, and reaches the objects the app added to the page. */
package host;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric's WebView takes every loadUrl for a page load, so after a script call getUrl would
 * give the script; on a device the page stays and its address with it. A script that calls a
 * method of an object the app added with addJavascriptInterface, with string, number and boolean
 * literals (`window.NAME.method(args)` or `NAME.method(args)`), runs that method as the page's
 * script engine would; every other script is kept in scripts, for the shell to print.
 */
@Implements(WebView.class)
public class ShadowDeviceWebView extends ShadowWebView {
    /** The scripts the app loaded into its pages that no object of its own runs, oldest first. */
    public static final Queue<String> scripts = new ConcurrentLinkedQueue<String>();

    private static final Pattern CALL = Pattern.compile("(?:window\\.)?(\\w+)\\.(\\w+)\\((.*)\\)\\s*;?");
    private static final Pattern LITERAL = Pattern.compile("\\s*('(?:[^'\\\\]|\\\\.)*'|\"(?:[^\"\\\\]|\\\\.)*\"|-?\\d+(?:\\.\\d+)?|true|false)\\s*(,|$)");

    @Implementation
    @Override
    protected void loadUrl(String url) {
        if (url != null && url.startsWith("javascript:")) {
            if (!run(url.substring("javascript:".length()).trim())) {
                // A script that no added object runs is only queued here and never executed,
                // unlike a device's WebView, which runs it in the page.
                scripts.add(url);
            }
            return;
        }
        super.loadUrl(url);
    }

    /**
     * Runs a call NAME.method(literals) on the object added under NAME, on the main thread after
     * what runs now, as the page's script reaches it; false when the script is no such call.
     */
    public boolean run(String script) {
        Matcher call = CALL.matcher(script);
        // Here an object is reachable as soon as it is added, while Android's WebView shows it to
        // scripts only from the next page load.
        if (!call.matches() || getJavascriptInterface(call.group(1)) == null) {
            return false;
        }
        final Object target = getJavascriptInterface(call.group(1));
        List<Object> args = literals(call.group(3));
        if (args == null) {
            return false;
        }
        for (final Method method : target.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(call.group(2)) || types.length != args.size() || !method.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            final Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                values[i] = convert(args.get(i), types[i]);
            }
            // Android's WebView calls these methods on a background thread of its own; here they
            // run later on the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        method.invoke(target, values);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            });
            return true;
        }
        return false;
    }

    /** The literals of an argument list: strings, numbers (as Double) and booleans; null when one is anything else. */
    static List<Object> literals(String text) {
        text = text.trim();
        List<Object> values = new ArrayList<Object>();
        Matcher literal = LITERAL.matcher(text);
        int at = 0;
        while (at < text.length() && literal.find(at) && literal.start() == at) {
            String value = literal.group(1);
            if (value.startsWith("'") || value.startsWith("\"")) {
                values.add(value.substring(1, value.length() - 1).replaceAll("\\\\(.)", "$1"));
            } else if (value.equals("true") || value.equals("false")) {
                values.add(Boolean.valueOf(value));
            } else {
                values.add(Double.valueOf(value));
            }
            at = literal.end();
        }
        return at >= text.length() ? values : null;
    }

    /** A script's value as the bridge hands it to a parameter of that type (the app's take int and String). */
    static Object convert(Object value, Class<?> type) {
        if (value instanceof Double && (type == int.class || type == Integer.class)) {
            return ((Double) value).intValue();
        }
        if (value instanceof Double && type == String.class) {
            Double number = (Double) value;
            return number == Math.rint(number) ? String.valueOf(number.longValue()) : String.valueOf(number);
        }
        return type == String.class ? String.valueOf(value) : value;
    }
}
