/* Stand-in for the native library "util" behind api/ApiHelper: the real one can't be had.
 * It returns settings, not hidden values: the system property (or else the environment
 * variable) named below, or a default that points at the local API server replacement. */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *property, const char *variable, const char *fallback) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, property));
    if (value != NULL) return value;
    const char *from_env = getenv(variable);
    return (*env)->NewStringUTF(env, from_env != NULL ? from_env : fallback);
}

JNIEXPORT jstring JNICALL Java_com_jalratix_app_api_ApiHelper_get(JNIEnv *env, jclass cls) {
    (void) cls;
    return setting(env, "api.auth", "API_AUTH", "local");
}

JNIEXPORT jstring JNICALL Java_com_jalratix_app_api_ApiHelper_iad(JNIEnv *env, jclass cls) {
    (void) cls;
    return setting(env, "api.base.url", "API_BASE_URL", "http://127.0.0.1:8080/");
}
