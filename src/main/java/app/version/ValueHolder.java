/*
 * Wraps one Object, value, whose meaning is fixed by the integer type tag chosen at construction.
 * It implements many callback and factory interfaces by casting value to whatever each one needs.
 * Constructors either build value from their arguments (a Handler, a DataReader, a weak set,
 * platform AudioAttributes, a provider client, a Bundle copy, a ViewModelProvider) or store it as
 * given. construct and toString branch on type, while most other methods simply assume it, so a
 * method whose cast does not fit the held value fails with ClassCastException. The Bundle helpers
 * read notification keys, falling back from the gcm.n. prefix to gcm.notification.
 */
package app.version;

import com.google.android.exoplayer2.audio.AudioAttributes;

import eventstore.EventDatabaseHelper;

import loading.LoadCallback;
import loading.LoadErrorChoice;
import loading.LoadScheduler;
import loading.LoadTask;

import common.MediaHelpers;

import audio.AudioEventDispatcher;
import audio.AudioSinkListener;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import playback.AudioAttributesApi29;
import playback.AudioAttributesApi32;
import playback.AudioCodecRenderer;
import playback.AudioEventTask;

import app.player.PlaylistsFragment;

import filter.FrameFilter;

import kotlin.jvm.internal.Intrinsics;

import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.e_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.impl.WorkDatabase;

import widget.TextViewHelper;

import engine.EngineTask;

import config.EngineConfig;

import androidx.lifecycle.viewmodel.CreationExtras;

import metadata.Metadata;

import id3.TagDecoder;

import dash.DashSource;
import dash.TimeSyncCallback;

import kotlin.io.CloseableKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.ClassReference;
import kotlin.reflect.KClass;

import okio.BufferedSource;

import androidx.fragment.app.Fragment;

import tasks.UiTask;

import layout.ChildLayoutParams;

import display.DisplayListener;

import video.DisplayWatcher;

import factory.ObjectFactory;

import inject.InstanceHolder;
import inject.InstanceSupplier;

import fonts.FontQuery;

import extractor.PeekableInput;

import reader.DataReader;

import handlers.HandlerApi28;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ValueHolder implements ObjectFactory, OnApplyWindowInsetsListener, InstanceSupplier, LoadCallback, AudioSinkListener, ObjectConstructor, FontQuery, Callback, e_2, DisplayWatcher {
   public static volatile ValueHolder instance;
   /**
    * Its runtime type depends on the constructor: type 5 holds a Handler, 17 a 10-byte DataReader,
    * 28 a weak-keyed set, and other codes passed to the int constructor a HashSet.
    */
   public Object value;
   public final int type;

   public ValueHolder(int type) {
      this.type = type;
      switch (type) {
         case 5: {
            Looper mainLooper = Looper.getMainLooper();
            Handler handler = null;

            // API 28 and later get an async Handler from HandlerApi28. Earlier versions reach the
            // Handler(Looper, Callback, boolean) constructor by reflection, passing true.
            if (Build.VERSION.SDK_INT >= 28) {
               handler = HandlerApi28.createAsync(mainLooper);
            } else {
               try {
                  Constructor declaredConstructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
                  Boolean bool = Boolean.TRUE;
                  handler = (Handler) declaredConstructor.newInstance(mainLooper, null, bool);
               } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                  Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                  handler = new Handler(mainLooper);
               } catch (InvocationTargetException e) {
                  Throwable cause = e.getCause();
                  if (cause instanceof RuntimeException) {
                     throw (RuntimeException) cause;
                  } else if (cause instanceof Error) {
                     throw (Error) cause;
                  } else {
                     throw new RuntimeException(cause);
                  }
               }
            }
            this.value = handler;
            break;
         }
         case 17: {
            this.value = new DataReader(10);
            break;
         }
         case 28: {
            // Backed by a WeakHashMap, so members drop out once nothing else strongly references
            // them.
            this.value = Collections.newSetFromMap(new WeakHashMap());
            break;
         }
         // This HashSet is what getUnmodifiableSet and LibraryVersionSet.describe lock and read.
         default: {
            this.value = new HashSet();
         }
      }
   }

   /**
    * Sets only the tag and leaves value null.
    */
   public ValueHolder(int n, boolean b) {
      this.type = n;
   }

      public ValueHolder(AudioAttributes intEncoding) {
         this.type = 12;
         // Copies content type, flags and usage into a platform AudioAttributes. Capture policy
         // needs SDK 29 and spatialization needs SDK 32, so older devices skip those setters.
         android.media.AudioAttributes.Builder builder = new android.media.AudioAttributes.Builder()
                 .setContentType(intEncoding.contentType)
                 .setFlags(intEncoding.flags)
                 .setUsage(intEncoding.usage);
         int appVersion = com.google.android.exoplayer2.util.Util.SDK_INT;
         if (appVersion >= 29) {
            AudioAttributesApi29.applyCapturePolicy(builder, intEncoding.capturePolicy);
         }
         if (appVersion >= 32) {
            AudioAttributesApi32.applySpatialization(builder, intEncoding.spatialization);
         }
         this.value = builder.build();
      }

   public ValueHolder(Context context, Uri uri) {
      this.type = 11;
      // The client can be null when no provider matches the uri; close and query both handle that
      // case.
      this.value = context.getContentResolver().acquireUnstableContentProviderClient(uri);
   }

   public ValueHolder(Bundle bundle) {
      this.type = 3;
      // Copies the bundle, so later changes to the caller's bundle do not reach getValue.
      this.value = new Bundle(bundle);
   }

   public ValueHolder(ContentInfo contentInfo) {
      this.type = 23;
      // getClass() serves as a null check and throws NullPointerException for a null argument.
      contentInfo.getClass();
      this.value = contentInfo;
   }

   public ValueHolder(TextView textView) {
      this.type = 25;
      this.value = new TextViewHelper(textView);
   }

   public ValueHolder(ViewModelStore store, ViewModelProvider.Factory factory) {
      this.type = 24;
      Intrinsics.checkNotNullParameter(store, "store");
      CreationExtras defaultCreationExtras = CreationExtras.Empty.INSTANCE;
      Intrinsics.checkNotNullParameter(defaultCreationExtras, "defaultCreationExtras");
      // Uses empty creation extras; getViewModel later fetches models through this provider.
      ViewModelProvider provider = new ViewModelProvider(store, factory, defaultCreationExtras);
      this.value = provider;
   }

   public ValueHolder(WorkDatabase workDatabase) {
      this.type = 16;
      Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
      this.value = workDatabase;
   }

   /**
    * Generic form that stores obj as given under tag n, such as the Class for construct's type 9
    * or the Type for its default branch.
    */
   public ValueHolder(Object obj, int n) {
      this.type = n;
      this.value = obj;
   }

   /**
    * True when the flag is "1" under either gcm.n.e or its gcm.notification.e spelling.
    */
   public static boolean isNotificationFlagSet(Bundle bundle) {
      return "1".equals(bundle.getString("gcm.n.e"))
              || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
   }

   public static String stripGcmPrefix(String s) {
      // Drops the six-character "gcm.n." prefix for log text, so "gcm.n.title" becomes "title";
      // other keys pass through unchanged.
      return s.startsWith("gcm.n.") ? s.substring(6) : s;
   }

   @Override
   public final void unregister() {}

   @Override
   public final ClipData b() {
      return ((ContentInfo) this.value).getClip();
   }

   @Override
   public final int c() {
      return ((ContentInfo) this.value).getFlags();
   }

   @Override
   public final void close() {
      // Releases the client from the Context/Uri constructor; when the client is null this does
      // nothing.
      ContentProviderClient contentProviderClient = (ContentProviderClient) this.value;
      if (contentProviderClient != null) {
         contentProviderClient.release();
      }
   }

   @Override
   public final void onLoadCanceled(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
   }

   @Override
   public final Cursor query(Uri uri, String[] strArr, String[] strArr2) {
      ContentProviderClient contentProviderClient = (ContentProviderClient) this.value;
      if (contentProviderClient == null) {
         return null;
      }
      try {
         // strArr is the projection and strArr2 supplies the argument for the fixed "query = ?"
         // selection, with no sort order or cancellation signal.
         return contentProviderClient.query(uri, strArr, "query = ?", strArr2, null, null);
      } catch (RemoteException e) {
         // A provider failure is logged and reported as null, the same result as a missing client.
         Log.w("FontsProvider", "Unable to query the content provider", e);
         return null;
      }
   }

   @Override
   public final void register(DisplayListener listener) {
      // Expects a WindowManager and reports the current default display once, immediately.
      listener.onDisplayChanged(((WindowManager) value).getDefaultDisplay());
   }

   @Override
   public final ContentInfo g() {
      return (ContentInfo) this.value;
   }

   @Override
   public final Object get() {
      // Expects an InstanceHolder whose instance is a Context. Each call builds a new
      // EventDatabaseHelper with the current schema version and a fixed database name.
      Context context = (Context) ((InstanceHolder) this.value).instance;
      int i = EventDatabaseHelper.schemaVersion;
      return new EventDatabaseHelper(i, context, "com.google.android.datatransport.events");
   }

      @Override
      public final void onLoadCompleted(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs) {
         TimeSyncCallback callback = (TimeSyncCallback) this.value;
         boolean initialized;
         // Reads the shared flag under MediaHelpers.sntpLock, so the value is read under the same
         // lock as other users of that lock.
         synchronized (MediaHelpers.sntpLock) {
            initialized = MediaHelpers.sntpInitialized;
         }
         // If time sync did not initialize, the result is handled like onLoadError: the error is
         // logged and the source processes its manifest with true. Otherwise the callback is told
         // the offset resolved.
         if (!initialized) {
            IOException error = new IOException(new ConcurrentModificationException());
            DashSource source = callback.source;
            source.getClass();
            MediaHelpers.logError("DashMediaSource", "Failed to resolve time offset.", error);
            source.processManifest(true);
         } else {
            callback.onResolved();
         }
      }

   @Override
   public final int i() {
      return ((ContentInfo) this.value).getSource();
   }

   public final ViewModel getViewModel(Class modelClass) {
      // Keys the model by its Kotlin qualified name. Local and anonymous classes are skipped
      // because they have none.
      KClass classRef = JvmClassMappingKt.getKotlinClass(modelClass);
      Class javaClass = JvmClassMappingKt.getJavaClass(classRef);
      Intrinsics.checkNotNullParameter(javaClass, "jClass");
      // Kotlin qualified name of the class; local and anonymous classes have none
      boolean anonymousClass = javaClass.isAnonymousClass();
      String name = null;
      if (!anonymousClass && !javaClass.isLocalClass()) {
         boolean array = javaClass.isArray();
         if (array) {
            Class componentType = javaClass.getComponentType();
            // A primitive component type gives its qualified name with "Array" appended.
            if (componentType.isPrimitive()) {
               String primitiveName = ClassReference.Companion.getClassQualifiedName(componentType);
               if (primitiveName != null) {
                  name = primitiveName.concat("Array");
               }
            }
            // Arrays of objects, and primitives with no qualified name, fall back to
            // "kotlin.Array".
            if (name == null) {
               name = "kotlin.Array";
            }
         } else {
            name = ClassReference.Companion.getClassQualifiedName(javaClass);
            if (name == null) {
               // When no Kotlin name is found, the Java canonical name is used; that can also be
               // null.
               name = javaClass.getCanonicalName();
            }
         }
      }
      if (name == null) {
         throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
      }
      // For example, a class com.example.Foo is stored under
      // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.example.Foo".
      String str = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name);
      return ((ViewModelProvider) value).obtain(classRef, str);
   }

   public final boolean getBoolean(String str) {
      String string = getValue(str);
      // Accepts "1" or "true" in any letter case. A missing key gives null, which both checks
      // treat as false.
      return "1".equals(string) || Boolean.parseBoolean(string);
   }

   @Override
   public final Object create() {
      EngineTask task;
      Object obj = EngineTask.SENTINEL;
      EngineConfig engineConfig = (EngineConfig) value;
      // Builds a new EngineTask on each call from the four executors, two listeners and registry
      // of the EngineConfig in value.
      task = new EngineTask(engineConfig.firstExecutor,
              engineConfig.secondExecutor,
              engineConfig.thirdExecutor,
              engineConfig.fourthExecutor,
              engineConfig.firstListener,
              engineConfig.secondListener,
              engineConfig.registry);
      return task;
   }

      @Override
      public final LoadErrorChoice onLoadError(LoadTask loadable, IOException error, int errorCount) {
         // Every load error is logged and the manifest is processed with true, and DONT_RETRY
         // stops further attempts at resolving the offset.
         TimeSyncCallback callback = (TimeSyncCallback) this.value;
         DashSource source = callback.source;
         source.getClass();
         MediaHelpers.logError("DashMediaSource", "Failed to resolve time offset.", error);
         source.processManifest(true);
         return LoadScheduler.DONT_RETRY;
      }

   public final Integer getInteger(String str) {
      // Returns null for a missing, empty or non-numeric value, and logs only the non-numeric
      // case; "12" gives 12 and "x" gives null.
      String string = getValue(str);
      if (!TextUtils.isEmpty(string)) {
         try {
            return Integer.parseInt(string);
         } catch (NumberFormatException unused) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(str) + "(" + string + ") into an int");
         }
      }
      return null;
   }

   public final JSONArray getJsonArray(String str) {
      String string = getValue(str);
      // Malformed JSON is logged and yields null, like a missing or empty value.
      if (!TextUtils.isEmpty(string)) {
         try {
            return new JSONArray(string);
         } catch (JSONException unused) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(str) + ": " + string + ", falling back to default");
         }
      }
      return null;
   }

   /**
    * Tries in order: the literal value under str2; then the resource named by str2_loc_key, looked
    * up as a string in package str; that resource is formatted with str2_loc_args when present.
    * Returns null when nothing resolves.
    */
   public final String getLocalizedString(Resources resources, String str, String str2) {
      String value = getValue(str2);
      if (!TextUtils.isEmpty(value)) {
         return value;
      }
      String value2 = getValue(str2.concat("_loc_key"));
      if (!TextUtils.isEmpty(value2)) {
         int identifier = resources.getIdentifier(value2, "string", str);
         // getIdentifier returns 0 when no such resource exists.
         if (identifier == 0) {
            Log.w("NotificationParams", stripGcmPrefix(str2.concat("_loc_key")) + " resource not found: " + str2 + " Default value will be used.");
         } else {
            JSONArray jsonArray = getJsonArray(str2.concat("_loc_args"));
            String[] strArr = null;
            if (jsonArray != null) {
               int length = jsonArray.length();
               String[] strArr2 = new String[length];
               for (int i = 0; i < length; i++) {
                  // optString turns each element into text, so a JSON number 3 becomes "3".
                  strArr2[i] = jsonArray.optString(i);
               }
               strArr = strArr2;
            }
            if (strArr == null) {
               return resources.getString(identifier);
            }
            try {
               return resources.getString(identifier, strArr);
            } catch (MissingFormatArgumentException e) {
               Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(str2) + ": " + Arrays.toString(strArr) + " Default value will be used.", e);
            }
         }
      }
      return null;
   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
      // Expects a CoordinatorLayout and only does work when the insets differ from those last
      // stored in its z field.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) value;
      if (!Objects.equals(coordinatorLayout.z, windowInsetsCompat)) {
         coordinatorLayout.z = windowInsetsCompat;
         // A positive top system inset sets A; the layout skips drawing only when A is false and
         // it has no background.
         boolean z = windowInsetsCompat != null && windowInsetsCompat.getSystemWindowInsetTop() > 0;
         coordinatorLayout.A = z;
         coordinatorLayout.setWillNotDraw((z || coordinatorLayout.getBackground() != null) ? false : true);
         // Children are offered the insets one by one while they stay unconsumed, then the layout
         // is re-laid out.
         if (!windowInsetsCompat.isConsumed()) {
            int childCount = coordinatorLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
               View childAt = coordinatorLayout.getChildAt(i);
               WeakHashMap weakHashMap = androidx.core.view.J_2.a;
               CoordinatorLayout.Behavior behavior = ((ChildLayoutParams) childAt.getLayoutParams()).behavior;
               // A child's behavior gets the insets first; once they are consumed the rest get none.
               if (childAt.getFitsSystemWindows() && behavior != null && (windowInsetsCompat = behavior.onApplyWindowInsets(coordinatorLayout, childAt, windowInsetsCompat)).isConsumed()) {
                  break;
               }
            }
         }
         coordinatorLayout.requestLayout();
      }
      // Returns the insets as left by the children's behaviors, possibly consumed.
      return windowInsetsCompat;
   }

   public final Set getUnmodifiableSet() {
      Set unmodifiableSet;
      // Takes the same lock LibraryVersionSet.describe uses. The returned view is read-only but
      // live, and iterating it later is not locked.
      synchronized ((HashSet) this.value) {
         unmodifiableSet = Collections.unmodifiableSet((HashSet) this.value);
      }

      return unmodifiableSet;
   }

   @Override
   public final Object construct() {
      switch (this.type) {
         // value is a Class; UnsafeAllocator creates an instance without calling a constructor,
         // and any failure is wrapped with advice on how to register one.
         case 9: {
            Class instanceClass = (Class) this.value;
            UnsafeAllocator allocator = UnsafeAllocator.INSTANCE;

            try {
               return allocator.newInstance(instanceClass);
            } catch (Exception e) {
               StringBuilder message = new StringBuilder("Unable to create instance of ");
               message.append(instanceClass);
               message.append(". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.");
               throw new RuntimeException(message.toString(), e);
            }
         }
         default: {
            // value is a Type such as EnumSet<Color>; a Class first type argument gives an empty
            // EnumSet of that enum. A raw EnumSet or a non-Class argument ends in JsonIOException.
            Type setType = (Type) this.value;
            if (setType instanceof ParameterizedType) {
               Type elementType = ((ParameterizedType) setType).getActualTypeArguments()[0];
               if (elementType instanceof Class) {
                  return EnumSet.noneOf((Class) elementType);
               }
            }

            StringBuilder message = new StringBuilder("Invalid EnumSet type: ");
            message.append(setType.toString());
            throw new JsonIOException(message.toString());
         }
      }
   }

   public final String getValue(String str) {
      Bundle bundle = (Bundle) value;
      // A gcm.n. key missing from the bundle is retried under its gcm.notification. spelling, so
      // gcm.n.title falls back to gcm.notification.title. If neither key exists, getString returns
      // null.
      if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
         String str2 = str;
         if (str.startsWith("gcm.n.")) {
            str2 = str.replace("gcm.n.", "gcm.notification.");
         }
         if (bundle.containsKey(str2)) {
            str = str2;
         }
      }
      return bundle.getString(str);
   }

   @Override
   public final String toString() {
      // Only type 23 prints the wrapped ContentInfo; every other type uses Object.toString.
      switch (this.type) {
         case 23: {
            StringBuilder stringBuilder = new StringBuilder("ContentInfoCompat{");
            stringBuilder.append((ContentInfo) this.value);
            stringBuilder.append("}");
            return stringBuilder.toString();
         }
         default: {
            return super.toString();
         }
      }
   }

   public final void onAudioSinkError(Exception exc) {
      // Logs first, then posts the error to the renderer dispatcher's handler; with no handler the
      // error is only logged.
      MediaHelpers.logError("MediaCodecAudioRenderer", "Audio sink error", exc);
      AudioCodecRenderer renderer = (AudioCodecRenderer) value;
      AudioEventDispatcher dispatcher = renderer.eventDispatcher;
      android.os.Handler handler = dispatcher.handler;
      if (handler != null) {
         handler.post(new AudioEventTask(dispatcher, exc, 1));
      }
   }

   /**
    * Treats value as the playlists fragment. A 2xx body is read as text, parsed as JSON, and its
    * versionCode compared with the installed app's versionCode. A higher remote code runs UiTask
    * 13 on the UI thread; other status codes do nothing.
    */
   public final void onResponse(Call call, Response response) {
      try {
         int code = response.code();
         if (200 <= code && code < 300) {
            ResponseBody responseBody = response.body();
            String string = null;
            if (responseBody != null) {
               BufferedSource source = responseBody.source();
               try {
                  // The charset comes from a byte-order mark if present, else the content type,
                  // else UTF-8.
                  string = source.readString(Util.readBomAsCharset(source, responseBody.contentType() != null ? responseBody.contentType().charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8));
               } catch (Throwable t) {
                  try {
                     throw t;
                  } finally {
                     // closeFinally closes the source and receives the read error, so a failure
                     // while closing does not hide the original error.
                     CloseableKt.closeFinally(source, t);
                  }
               }
               // On success the source is closed with no pending error.
               CloseableKt.closeFinally(source, null);
            }
            if (string != null) {
               JSONObject jSONObject = new JSONObject(string);
               int i = jSONObject.getInt("versionCode");
               Fragment host = (PlaylistsFragment) this.value;
               host.getClass();
               // Stays 0 when the package is not found, so any positive remote versionCode then
               // counts as newer.
               int targetSdk = 0;
               try {
                  String packageName = host.requireActivity().getPackageName();
                  PackageInfo packageInfo = host.requireActivity().getPackageManager().getPackageInfo(packageName, 0);
                  Intrinsics.checkNotNullExpressionValue(packageInfo, "getPackageInfo(...)");
                  targetSdk = packageInfo.versionCode;
               } catch (PackageManager.NameNotFoundException unused) {
               }
               if (targetSdk < i) {
                  host.requireActivity().runOnUiThread(new UiTask(host, 13));
               }
            }
         }
      } catch (Throwable t) {
         // Checked errors such as JSONException leave through rethrowUnchecked unwrapped.
         throw rethrowUnchecked(t);
      }
   }

   @Override
   public final void onFailure(Call call, IOException e) {
      // A failed update check shows nothing.
   }

   public final  Bundle filterNonGoogleKeys() {
      // Copies the bundle and keeps only "from" and keys starting with google.c.a.; iterating the
      // original while removing from the copy avoids changing the key set being iterated.
      Bundle bundle = (Bundle) this.value;
      Bundle bundle2 = new Bundle(bundle);
      Iterator it = bundle.keySet().iterator();
      while (it.hasNext()) {
         String str = (String) it.next();
         if (!str.startsWith("google.c.a.") && !str.equals("from")) {
            bundle2.remove(str);
         }
      }
      return bundle2;
   }

   public final Metadata readId3Metadata(PeekableInput input, FrameFilter predicate) throws IOException {
      // Walks consecutive ID3 tags at the start of input by peeking their 10-byte headers. Only
      // the first tag is fully decoded; later ones are skipped by size. The loop stops at end of
      // input or at a header without the ID3 mark.
      DataReader reader = (DataReader) this.value;
      Metadata result = null;
      int i = 0;
      while (true) {
         try {
            input.peekFully(reader.data, 0, 10, false);
         } catch (EOFException unused) {
            break;
         }
         reader.setPosition(0);
         // "ID3" tag header
         if (reader.readUnsignedInt24() != 4801587) {
            break;
         }
         // Skips the two version bytes and the flags byte.
         reader.skipBytes(3);
         // The size excludes the header and is synchsafe, 7 bits per byte: bytes 00 00 02 01 give
         // 2*128+1 = 257, so the whole tag is 267 bytes.
         int k = reader.readSynchSafeInt();
         int i2 = 10 + k;
         if (result == null) {
            byte[] bArr = new byte[i2];
            // Copies the header that was already peeked, so the decoder sees the complete tag from
            // offset 0.
            for (int i3 = 0; i3 < 10; i3++) bArr[i3] = reader.data[i3];
            input.peekFully(bArr, 10, k, false);
            result = new TagDecoder(predicate).decode(bArr, i2);
         } else {
            input.advancePeek(k, false);
         }
         // i totals the bytes of every tag passed.
         i += i2;
      }
      // Rewinds the peek position and then advances it past all tags, so the next peek starts
      // right after them.
      input.peekPosition = 0;
      input.advancePeek(i, false);
      return result;
   }

   // lets checked exceptions pass without a throws clause
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is unchecked, so the original throwable is thrown unchanged; the return type
      // only lets callers write throw at the call site.
      throw (T) thrown;
   }
}
