/*
 * Extends Robolectric's runner only to change which classes its sandbox class loader takes over.
 */
package com.jalratix.app;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Loads the JNI wrapper and the API server replacement once per JVM, outside the sandboxes: a
 * native library may be loaded by one class loader only, and every sandbox shares one server.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // doNotAcquire leaves ApiHelper and the stubserver package to the parent loader, so each
        // has one copy and one set of static state per JVM instead of one per sandbox.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("com.jalratix.app.api.ApiHelper")
                .doNotAcquirePackage("stubserver")
                .build();
    }
}
