/* Stand-in for the game's native library (cocos2d-x C++ code): each callback logs its name and argument through android.util.Log. */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *text)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, text));
}

#define GAME(name) JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_##name

GAME(onAdColonyAdStatus)(JNIEnv *env, jclass c, jboolean available) { say(env, available ? "onAdColonyAdStatus(true)" : "onAdColonyAdStatus(false)"); }
GAME(onAdColonyAdNotReady)(JNIEnv *env, jclass c) { say(env, "onAdColonyAdNotReady()"); }
GAME(onAdColonyAdFinished)(JNIEnv *env, jclass c) { say(env, "onAdColonyAdFinished()"); }
GAME(quitGame)(JNIEnv *env, jclass c) { say(env, "quitGame()"); }
GAME(resumeGame)(JNIEnv *env, jclass c) { say(env, "resumeGame()"); }

GAME(onPurchaseSuccess)(JNIEnv *env, jclass c, jstring value)
{
	char text[256];
	const char *sku = (*env)->GetStringUTFChars(env, value, NULL);
	snprintf(text, sizeof text, "onPurchaseSuccess(%s)", sku);
	(*env)->ReleaseStringUTFChars(env, value, sku);
	say(env, text);
}
