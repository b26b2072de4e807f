/*
 * Static bridges placed in androidx.biometric's own package, which gives them access to
 * package-level BiometricManager, BiometricFragment, BiometricViewModel and AuthenticatorUtils
 * members. Package-level members are called directly. Private ones are reached through reflection,
 * either in the construct and field helpers or in a Method lookup made on each call. Every
 * reflective path turns a ReflectiveOperationException into an IllegalStateException. A manager is
 * built by passing defaultInjector's result to manager. The fragment and view-model accessors read
 * or set the prompt state that the authentication flow shares, and nothing is cached here.
 */
package androidx.biometric;

import android.content.Context;
import android.os.Handler;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

/**
 * Forwards for the package members of androidx.biometric 1.1.0 that the shortened names in s, O1,
 * O4 and k2 call; they sit in the library's package because only it can reach them. Private
 * members are reached by their names.
 */
public final class BiometricNames {
    private BiometricNames() {}

    /** new BiometricManager.DefaultInjector(context) (a private class) */
    public static Object defaultInjector(Context context) {
        // The nested class is named by its binary name, with $ before the inner name, and its
        // single-Context constructor is invoked. If that class or constructor cannot be found,
        // IllegalStateException is thrown.
        return construct("androidx.biometric.BiometricManager$DefaultInjector", Context.class, context);
    }

    /** new BiometricManager(injector) */
    public static BiometricManager manager(Object injector) {
        // Taking Object means callers need no access to the Injector type. An argument that is not
        // an Injector fails with ClassCastException.
        return new BiometricManager((BiometricManager.Injector) injector);
    }

    /** AuthenticatorUtils.isDeviceCredentialAllowed */
    public static boolean isDeviceCredentialAllowed(int authenticators) {
        return AuthenticatorUtils.isDeviceCredentialAllowed(authenticators);
    }

    /** new BiometricFragment.ShowPromptForAuthenticationRunnable(fragment) (a private class) */
    public static Runnable showPromptRunnable(BiometricFragment fragment) {
        // The fragment is the constructor argument, and the returned Runnable does nothing until
        // the caller runs it.
        return (Runnable) construct("androidx.biometric.BiometricFragment$ShowPromptForAuthenticationRunnable",
                BiometricFragment.class, fragment);
    }

    public static BiometricViewModel viewModel(BiometricFragment fragment) {
        return fragment.mViewModel;
    }

    public static Handler handler(BiometricFragment fragment) {
        return fragment.mHandler;
    }

    public static boolean isManagingDeviceCredentialButton(BiometricFragment fragment) {
        return fragment.isManagingDeviceCredentialButton();
    }

    public static void showPromptForAuthentication(BiometricFragment fragment) {
        fragment.showPromptForAuthentication();
    }

    /** BiometricFragment.launchConfirmCredentialActivity (private) */
    public static void launchConfirmCredentialActivity(BiometricFragment fragment) {
        try {
            // getDeclaredMethod finds the method only on BiometricFragment itself, and the lookup
            // is repeated on every call.
            Method method = BiometricFragment.class.getDeclaredMethod("launchConfirmCredentialActivity");
            method.setAccessible(true);
            // An exception thrown by the method arrives wrapped in InvocationTargetException,
            // which is a ReflectiveOperationException, so it also surfaces as
            // IllegalStateException.
            method.invoke(fragment);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Executor clientExecutor(BiometricViewModel viewModel) {
        return viewModel.getClientExecutor();
    }

    public static void setClientExecutor(BiometricViewModel viewModel, Executor executor) {
        viewModel.setClientExecutor(executor);
    }

    public static BiometricPrompt.AuthenticationCallback clientCallback(BiometricViewModel viewModel) {
        return viewModel.getClientCallback();
    }

    public static void setClientCallback(BiometricViewModel viewModel, BiometricPrompt.AuthenticationCallback callback) {
        viewModel.setClientCallback(callback);
    }

    /** BiometricViewModel.mPromptInfo (private, no getter) */
    public static BiometricPrompt.PromptInfo promptInfo(BiometricViewModel viewModel) {
        // A null field value is returned as null. A missing field throws IllegalStateException.
        return (BiometricPrompt.PromptInfo) field(viewModel, "mPromptInfo");
    }

    public static void setPromptInfo(BiometricViewModel viewModel, BiometricPrompt.PromptInfo info) {
        viewModel.setPromptInfo(info);
    }

    public static BiometricPrompt.CryptoObject cryptoObject(BiometricViewModel viewModel) {
        return viewModel.getCryptoObject();
    }

    public static void setCryptoObject(BiometricViewModel viewModel, BiometricPrompt.CryptoObject crypto) {
        viewModel.setCryptoObject(crypto);
    }

    /** BiometricViewModel.mNegativeButtonTextOverride (private, no getter) */
    public static CharSequence negativeButtonTextOverride(BiometricViewModel viewModel) {
        return (CharSequence) field(viewModel, "mNegativeButtonTextOverride");
    }

    public static void setNegativeButtonTextOverride(BiometricViewModel viewModel, CharSequence text) {
        viewModel.setNegativeButtonTextOverride(text);
    }

    public static boolean isDelayingPrompt(BiometricViewModel viewModel) {
        return viewModel.isDelayingPrompt();
    }

    public static boolean isAwaitingResult(BiometricViewModel viewModel) {
        return viewModel.isAwaitingResult();
    }

    public static void setAwaitingResult(BiometricViewModel viewModel, boolean awaiting) {
        viewModel.setAwaitingResult(awaiting);
    }

    private static Object construct(String className, Class<?> parameterType, Object argument) {
        try {
            // getDeclaredConstructor matches declared parameter types exactly, so callers pass
            // Context.class or BiometricFragment.class rather than the argument's runtime class.
            java.lang.reflect.Constructor<?> constructor = Class.forName(className).getDeclaredConstructor(parameterType);
            // setAccessible is needed because both target classes are private nested classes.
            constructor.setAccessible(true);
            return constructor.newInstance(argument);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object field(Object owner, String name) {
        try {
            // getDeclaredField sees only fields declared on the runtime class itself. An instance
            // of a subclass would therefore not find the field and would end in
            // IllegalStateException.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            // Callers get an unchecked exception with the reflective failure kept as its cause.
            throw new IllegalStateException(e);
        }
    }
}
