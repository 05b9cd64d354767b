/* Stand-in for the native game library "game", which is not to be had here: it only takes the
 * three MidetiaPlanePay callbacks and logs each one with its value under the tag "game". */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *callback, jboolean value) {
    char text[96];
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    snprintf(text, sizeof text, "%s %s", callback, value ? "true" : "false");
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_com_midetia_pay_MidetiaPlanePay_nativeMidetiaGameSoundCallback(JNIEnv *env, jclass c, jboolean v) {
    report(env, "nativeMidetiaGameSoundCallback", v);
}

JNIEXPORT void JNICALL Java_com_midetia_pay_MidetiaPlanePay_nativeMidetiaGameExitCallback(JNIEnv *env, jclass c, jboolean v) {
    report(env, "nativeMidetiaGameExitCallback", v);
}

JNIEXPORT void JNICALL Java_com_midetia_pay_MidetiaPlanePay_nativeMidetiaGameBuyCallback(JNIEnv *env, jclass c, jboolean v) {
    report(env, "nativeMidetiaGameBuyCallback", v);
}
