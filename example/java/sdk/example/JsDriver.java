package sdk.example;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.CallbackImpl;
import com.facebook.react.bridge.JavaModuleWrapper;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Plays the JS side of React Native: calls a module's method by module name, method name and JSON
 * arguments through the host's ReactInstanceManager, and prints what the promise or callbacks receive and
 * every event emitted to JS; creates a view by its manager's name with props, as JS does.
 */
public final class JsDriver {

    private static int tags;
    private static final Set<ReactContext> LISTENING = Collections.newSetFromMap(new WeakHashMap<>());

    private JsDriver() {
    }

    /** Returns the promise the method was given (it keeps what it is settled with). */
    public static PromiseImpl call(ReactInstanceManager manager, String moduleName, String methodName,
                                   String jsonArguments) {
        ReactContext context = listen(manager);
        String where = moduleName + "." + methodName;
        NativeModule module = context.getNativeModule(moduleName);
        if (module == null) {
            System.out.println("[js] no module " + moduleName + ", modules: " + context.getNativeModuleNames());
            return null;
        }
        String json = jsonArguments == null || jsonArguments.trim().isEmpty() ? "[]" : jsonArguments;
        System.out.println("[js] call " + where + json);
        PromiseImpl promise = new PromiseImpl(
                args -> System.out.println("[js] " + where + " resolved " + args[0]),
                args -> System.out.println("[js] " + where + " rejected " + args[0]));
        CallbackImpl[] callbacks = new CallbackImpl[2];
        for (int i = 0; i < callbacks.length; i++) {
            int n = i;
            callbacks[i] = new CallbackImpl(args ->
                    System.out.println("[js] " + where + " callback " + n + " " + Arrays.deepToString(args)));
        }
        Object returned = JavaModuleWrapper.invoke(module, methodName,
                Arguments.makeNativeArray(JSON.parseArray(json)), promise, callbacks);
        if (returned != null) {
            System.out.println("[js] " + where + " returned " + returned);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return promise;
    }

    /**
     * Creates a view as JS does, by its manager's name with JSON props (each view gets the next tag), and prints
     * what it shows; what it emits is printed as it comes ([js] event ...).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static View createView(ReactInstanceManager manager, String managerName, String jsonProps) {
        ReactContext context = listen(manager);
        ViewManager viewManager = manager.createViewManager(managerName);
        if (viewManager == null) {
            System.out.println("[js] no view manager " + managerName + ", view managers: " + manager.getViewManagerNames());
            return null;
        }
        View view = viewManager.createView(++tags, new ThemedReactContext((ReactApplicationContext) context,
                context.getCurrentActivity() == null ? context : context.getCurrentActivity()));
        String json = jsonProps == null || jsonProps.trim().isEmpty() ? "{}" : jsonProps;
        viewManager.updateProperties(view, Arguments.makeNativeMap(JSON.parseObject(json)));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        GameHost.collectTexts(view, texts);
        System.out.println("[js] view " + managerName + " tag " + tags + " " + json + ": " + view.getClass().getSimpleName()
                + (texts.isEmpty() ? "" : " shows " + String.join(" | ", texts))
                + (view instanceof TextView && ((TextView) view).getHint() != null ? " hint " + ((TextView) view).getHint() : "")
                + (view instanceof ProgressBar ? (((ProgressBar) view).isIndeterminate() ? " turning" : " at "
                        + ((ProgressBar) view).getProgress() + "/" + ((ProgressBar) view).getMax()) : "")
                + (view instanceof ImageView ? " picture " + picture((ImageView) view) : ""));
        return view;
    }

    /** What an image view shows: its size, and the text of the QR code in it, if any. */
    private static String picture(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return String.valueOf(view.getDrawable());
        }
        Bitmap drawn = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // the code's light modules may be transparent: read it as shown over a white page
        Bitmap bitmap = Bitmap.createBitmap(drawn.getWidth(), drawn.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(drawn, 0f, 0f, null);
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String size = drawn.getWidth() + "x" + drawn.getHeight();
        try {
            return size + " QR code " + new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (NotFoundException e) {
            return size + ", no QR code";
        }
    }

    private static ReactContext listen(ReactInstanceManager manager) {
        if (!manager.hasStartedCreatingInitialContext()) {
            manager.createReactContextInBackground();
        }
        ReactContext context = manager.getCurrentReactContext();
        if (LISTENING.add(context)) {
            context.addEventListener(event -> System.out.println("[js] event " + event));
        }
        return context;
    }
}
