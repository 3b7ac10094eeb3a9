/*
 * Serves many roles through three untyped slots, first, second and third, whose meaning depends on
 * kind and on which constructor built the instance. Its roles are a settings HTTP client, a
 * consent request builder, a stream reader, a Retrofit call adapter, a task continuation, a
 * payload encoder, and builders for token, signal and thread values. Each method casts the slots
 * to its own role's types, so calling it on an instance built for another role throws
 * ClassCastException. For settings, a kind 11 instance gets headers from addCrashlyticsHeaders and
 * sends via performGetRequest. A kind 12 instance, whose third is a LogWriter, parses the reply.
 */
package app.consent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.internal.ads.ConsentRequestBody;
import com.google.android.gms.internal.consent_sdk.ConsentException;
import com.google.android.gms.internal.measurement.ContextHolder;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.CallAdapter;

public class SettingsClient implements SuccessContinuation, streams.StreamConsumer, CallAdapter {
	/**
	 * Header names that addCrashlyticsHeaders writes into the kind 11 header map.
	 */
	private static final String HEADER_CRASHLYTICS_API_CLIENT_TYPE = "X-CRASHLYTICS-API-CLIENT-TYPE";
	private static final String HEADER_CRASHLYTICS_API_CLIENT_VERSION = "X-CRASHLYTICS-API-CLIENT-VERSION";
	private static final String HEADER_CRASHLYTICS_GOOGLE_APP_ID = "X-CRASHLYTICS-GOOGLE-APP-ID";
	private static final String HEADER_CRASHLYTICS_DEVICE_MODEL = "X-CRASHLYTICS-DEVICE-MODEL";
	private static final String HEADER_CRASHLYTICS_OS_BUILD_VERSION = "X-CRASHLYTICS-OS-BUILD-VERSION";
	private static final String HEADER_CRASHLYTICS_OS_DISPLAY_VERSION = "X-CRASHLYTICS-OS-DISPLAY-VERSION";
	private static final String HEADER_CRASHLYTICS_INSTALLATION_ID = "X-CRASHLYTICS-INSTALLATION-ID";
	private static final String HEADER_ACCEPT = "Accept";
	
	/**
	 * Cached kind 15 instance, managed only by getInstance.
	 */
	public static SettingsClient instance;
	
    public Object first;
    public Object second;
    public Object third;
	// Selects the role this instance plays; the three slots hold that role's values
	public int kind;
	
	/**
	 * Stream role: reads length bytes into the byte array in first, at the offset held in
	 * second[0]. It then advances that offset by length so consecutive calls fill the array in
	 * order; offset 0 with length 16 leaves 16. The input is closed in finally, whether or not the
	 * read throws.
	 */
	@Override
	public final void readInto(streams.SourceStream input, int length) throws IOException
	{
		try
		{
			input.read((byte[])this.first, ((int[])this.second)[0], length);
			int[] values = (int[])this.second;
			values[0] += length;
		}
		finally
		{
			input.close();
		}
	}
	
	/**
	 * Kind 12: first is the URL, second the request factory, third the default LogWriter. The null
	 * check throws before any slot is set, and winner is not stored.
	 */
	public SettingsClient(String url, support.RequestFactory marshaller, int winner)
	{
		remote.LogWriter logger = remote.LogWriter.DEFAULT;
		this.kind = 12;
		
		if(url == null)
		{
			throw new IllegalArgumentException("url must not be null.");
		}
		this.third = logger;
		this.second = marshaller;
		this.first = url;
	}
	
	/**
	 * Call adapter role: when second holds an Executor the call is wrapped in an ExecutorCall
	 * bound to it; otherwise the same call is returned.
	 */
	@Override
	public final Object adapt(Call callback)
	{
		Executor executor = (Executor)this.second;
		return (executor != null) ? new remote.ExecutorCall(executor, callback) : callback;
	}
	
	/**
	 * Fills the header map that the kind 11 constructor puts in third. Client type, client version
	 * and the JSON Accept header are fixed. The rest come from the request, and the install id is
	 * read by casting installIdProvider to InstallIdManager. A null value such as a missing device
	 * model is skipped by putHeader rather than sent.
	 */
	public static void addCrashlyticsHeaders(SettingsClient client, appconfig.SettingsRequest settingsData)
	{
		putHeader(client, HEADER_CRASHLYTICS_GOOGLE_APP_ID, settingsData.googleAppId);
		putHeader(client, HEADER_CRASHLYTICS_API_CLIENT_TYPE, "android");
		putHeader(client, HEADER_CRASHLYTICS_API_CLIENT_VERSION, "18.6.1");
		putHeader(client, HEADER_ACCEPT, "application/json");
		putHeader(client, HEADER_CRASHLYTICS_DEVICE_MODEL, settingsData.deviceModel);
		putHeader(client, HEADER_CRASHLYTICS_OS_BUILD_VERSION, settingsData.osBuildVersion);
		putHeader(client, HEADER_CRASHLYTICS_OS_DISPLAY_VERSION, settingsData.osDisplayVersion);
		putHeader(client, HEADER_CRASHLYTICS_INSTALLATION_ID, ((common.InstallIdManager)settingsData.installIdProvider).getInstallIds().installationId);
	}
	
	/**
	 * A later call with the same key replaces the earlier value in the map.
	 */
	public static void putHeader(SettingsClient client, String key, String value)
	{
		if(value != null)
		{
			((Map)client.third).put(key, value);
		}
	}
	
	/**
	 * Joins params as key=value pairs separated by &, URL-encoding values as UTF-8 but leaving
	 * keys as given, with a null value sent empty. The first entry is read before the loop, so
	 * params must hold at least one entry or next() throws. Example: {x: "1 2"} gives x=1+2. A url
	 * without ? gets ?x=1+2 appended, and one with ? gets &x=1+2, unless it already ends in &.
	 */
	public static String buildUrlWithParams(String url, Map params) throws UnsupportedEncodingException
	{
		StringBuilder urlEncoded = new StringBuilder();
		Iterator iterator = params.entrySet().iterator();
		Map.Entry entry = (Map.Entry)iterator.next();
		urlEncoded.append((String)entry.getKey());
		urlEncoded.append("=");
		urlEncoded.append((entry.getValue() != null) ? URLEncoder.encode((String)entry.getValue(), "UTF-8") : "");
		
		while(iterator.hasNext())
		{
			Map.Entry nextEntry = (Map.Entry)iterator.next();
			urlEncoded.append("&");
			urlEncoded.append((String)nextEntry.getKey());
			urlEncoded.append("=");
			urlEncoded.append((nextEntry.getValue() != null) ? URLEncoder.encode((String)nextEntry.getValue(), "UTF-8") : "");
		}
		
		String reqUrl;
		String data = urlEncoded.toString();
		
		if(data.isEmpty())
		{
			reqUrl = url;
		}
		else
		{
			if(url.contains("?"))
			{
				if(!url.endsWith("&"))
				{
					data = "&".concat(data);
				}
				
				reqUrl = util.Strings.concat(url, data);
			}
			else
			{
				reqUrl = util.Strings.concat(url, "?", data);
			}
		}
		
		return reqUrl;
	}
	
	/**
	 * Kind 1 deep copy: the new client is built from a clone of first, and its constructor derives
	 * second from that clone rather than from this.second. Every event in third is cloned into the
	 * copy's list. Other kinds use Object.clone.
	 */
	@Override
	public final Object clone() throws CloneNotSupportedException
	{
		switch(this.kind) {
			case 1:
			{
				com.google.android.gms.internal.measurement.MeasurementEvent original = (com.google.android.gms.internal.measurement.MeasurementEvent)this.first;
				SettingsClient copy = new SettingsClient((com.google.android.gms.internal.measurement.MeasurementEvent)original.clone());
			
				for(com.google.android.gms.internal.measurement.MeasurementEvent item : (List<com.google.android.gms.internal.measurement.MeasurementEvent>)this.third)
				{
					((List)copy.third).add((com.google.android.gms.internal.measurement.MeasurementEvent)item.clone());
				}
			
				return copy;
			}
			default:
				return super.clone();
		}
	}
	
	/**
	 * A different UUID replaces the cache with a new kind 15 client. A null uuid always builds a
	 * new one, because equals(null) is false and a null first fails the earlier check.
	 */
	public static SettingsClient getInstance(UUID uuid) {
		if (instance == null || instance.first == null || !((UUID) instance.first).equals(uuid)) {
			instance = new SettingsClient(uuid);
		}
		
		return instance;
	}
	
    /**
     * Builds the settings query params: build and display version, source as a decimal string, and
     * instance only when non-empty. Null versions are kept, and buildUrlWithParams sends them as
     * empty values.
     */
    public static HashMap createAppInfoParams(appconfig.SettingsRequest settingsData)
    {
        String instanceId;
        HashMap hashMap = new HashMap();
		
        hashMap.put("build_version", settingsData.buildVersion);
        hashMap.put("display_version", settingsData.displayVersion);
        hashMap.put("source", Integer.toString(settingsData.source));
		
        if(!TextUtils.isEmpty((instanceId = settingsData.instanceId)))
		{
            hashMap.put("instance", instanceId);
        }
        return hashMap;
    }
    
    /**
     * Token role: only the expiration timestamp in second is required, while first and third may
     * be null. When it is missing the message reads "Missing required properties:
     * tokenExpirationTimestamp".
     */
    public final token.TokenResponse buildModel()
    {
        String missing;
        missing = "";
		
        if(this.second == null)
		{
			missing = missing.concat(" tokenExpirationTimestamp");
        }
		
		if(!missing.isEmpty()) {
			throw new IllegalStateException("Missing required properties:".concat(missing));
		}
		
		return new token.TokenResponse((String)this.first, (Long)this.second, (token.ResponseCode)this.third);
		
    }
    
    /**
     * Stack entry role: name, code and address are all required, and each null slot appends its
     * name. With code and address null the message is "Missing required properties: code address".
     */
    public final model.Signal buildStackEntry()
    {
        String missing;
        missing = "";
		
        if(this.first == null)
		{
            missing = " name";
        }
		
        if(this.second == null)
		{
            missing = missing.concat(" code");
        }
		
		if(this.third == null)
		{
			missing = util.Strings.concat(missing, " address");
		}
		
		if (!missing.isEmpty()) {
			throw new IllegalStateException("Missing required properties:".concat(missing));
		}
		
		return new model.Signal((String)this.first, (String)this.second, (Long)this.third);
		
    }
    
    /**
     * Thread role: first is the name, second the importance as an Integer, third the frame list.
     * With only the frames missing the message is "Missing required properties: frames".
     */
    public final model.ThreadInfo buildThread()
    {
        String missing = "";
		
        if(this.first == null)
		{
            missing = " name";
        }
		
        if(this.second == null)
		{
            missing = missing.concat(" importance");
        }
		
        if(this.third == null)
		{
            missing = util.Strings.concat(missing, " frames");
        }
		
		if (!missing.isEmpty()) {
			throw new IllegalStateException("Missing required properties:".concat(missing));
		}
		
		return new model.ThreadInfo((String)this.first, (Integer)this.second, (List)this.third);
		
    }
	
	/**
	 * Encoder role: first maps classes to object encoders, and second and third are handed to the
	 * ProtoWriter. The Payload encoder is looked up by its exact class. Without one,
	 * EncodingException is thrown before encoding starts.
	 */
	public final void encodeValue(payload.Payload value, ByteArrayOutputStream stream)
	throws IOException
	{
		Map objectEncoders = (Map)this.first;
		encoding.ProtoWriter writer = new encoding.ProtoWriter(stream, objectEncoders, (Map)this.second, (ObjectEncoder)this.third);
		ObjectEncoder encoder = (ObjectEncoder)objectEncoders.get(payload.Payload.class);
		
		if(encoder == null)
		{
			throw new EncodingException("No encoder for " + String.valueOf(payload.Payload.class));
		}
		else
		{
			encoder.encode(value, writer);
		}
	}
	
	@Override
	public final Type responseType() {
		return (Type)this.first;
	}

	/**
	 * Continuation role: first is the send Executor, second the session id, third the ReportTask.
	 * Null settings log a warning and return a task already completed with null. Otherwise it
	 * starts app-exception logging and the report send, passing the session id only when
	 * includeSessionId is set. It returns a task that completes when both finish.
	 */
	@Override
	public final Task then(Object settings) {
		Task finalResult;
		appconfig.AppSettings settingsData = (appconfig.AppSettings)settings;
		
		if(settingsData == null)
		{
			Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
			finalResult = Tasks.forResult(null);
		}
		else
		{
			Task<?>[] tasks = new Task<?>[2];
			tasks[0] = common.ReportHelper.logAppExceptionEvents(((common.ReportTask)this.third).controller);
			
			reports.ReportSender sender = ((common.ReportTask)this.third).controller.reportSender;
			Executor executor = (Executor)this.first;
			
			tasks[1] = sender.sendReports(((common.ReportTask)this.third).includeSessionId ? (String)this.second : null, executor);
			finalResult = Tasks.whenAll(Arrays.asList(tasks));
		}
		
		return finalResult;
	}
	
	/**
	 * Only codes 200 to 203 count as success, and their body is parsed as JSON. A parse failure
	 * logs the URL in first and the raw body and returns null. Any other code, such as 204 or 404,
	 * logs an error when the logger allows level 6 and returns null without reading the body.
	 */
	public final JSONObject parseSettingsResponse(request.HttpResponse response)
	{
		JSONObject settingsData;
		int statusCode;
		int code;
		String pattern;
		
		code = response.code;
		((remote.LogWriter)this.third).verbose("Settings response code was: " + code);
		settingsData = null;
		
		switch(code)
		{
			case 200:
			case 201:
			case 202:
			case 203:
			{
				statusCode = 1;
				break;
			}
			default:
			{
				statusCode = 0;
				break;
			}
		}
		
		if(statusCode != 0)
		{
			String responseBody = response.body;
			
			try
			{
				JSONObject result = new JSONObject(responseBody);
				settingsData = result;
			}
			catch(Exception err)
			{
				remote.LogWriter logger = (remote.LogWriter)this.third;
				logger.error("Failed to parse settings JSON from " + (String)this.first, err);
				logger.error("Settings response " + responseBody, null);
			}
		}
		else
		{
			remote.LogWriter logger = (remote.LogWriter)this.third;
			StringBuilder builder = util.Strings.builder("Settings request failed; (status: ", code, ") from ");
			pattern = (String)this.first;
			
			builder.append(pattern);
			String message = builder.toString();
			
			if(logger.isLoggable(6))
			{
				Log.e("FirebaseCrashlytics", message, null);
			}
		}
		
		return settingsData;
	}
	
	/**
	 * Kind 11 request: first is the base URL, second the query params, third a fresh header map
	 * for addCrashlyticsHeaders.
	 */
	public SettingsClient(String s, HashMap map)
	{
		this.kind = 11;
		this.first = s;
		this.second = map;
		this.third = new HashMap();
	}
	
	/**
	 * Sends a GET to the URL built from first and second, with every header in third. It reads the
	 * whole body as UTF-8 in 8192-char chunks. The stream and connection are closed in finally,
	 * even when a step throws. HttpURLConnection.getInputStream throws IOException for error
	 * statuses, so such replies reach the caller as exceptions.
	 */
	public final request.HttpResponse performGetRequest() throws IOException
    {
        String body;
        HttpsURLConnection httpsUrlConnection;
        body = null;
        InputStream inputStream = null;
        httpsUrlConnection = null;
        int responseCode;
        try
        {
            String urlWithParams = buildUrlWithParams((String)this.first, (Map)this.second);
            StringBuilder sb = new StringBuilder("GET Request URL: ");
			sb.append(urlWithParams);
			String message = sb.toString();
			
            if(Log.isLoggable("FirebaseCrashlytics", 2))
			{
                Log.v("FirebaseCrashlytics", message, null);
            }
			
			URL url = new URL(urlWithParams);
            // The cast requires an https URL; any other scheme throws ClassCastException here.
            HttpsURLConnection urlConnection = (HttpsURLConnection)url.openConnection();
            httpsUrlConnection = urlConnection;
            // Connect and read each time out after 10000 ms.
            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setRequestMethod("GET");
			
            Set entrySet = ((Map)this.third).entrySet();
            for (Iterator iterator = entrySet.iterator(); iterator.hasNext(); ) {
				Map.Entry entry = (Map.Entry) iterator.next();
				String key = (String) entry.getKey();
				String value = (String) entry.getValue();
				urlConnection.addRequestProperty(key, value);
			}
			
            urlConnection.connect();
			
            responseCode = urlConnection.getResponseCode();
            inputStream = urlConnection.getInputStream();
			
            if(inputStream != null)
            {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                char[] cbuf = new char[8192];
                StringBuilder sb2 = new StringBuilder();
				
                while(true)
                {
                    int read = reader.read(cbuf);
					
                    if(read == -1) {
						break;
					}
                    sb2.append(cbuf, 0, read);
                }
				
                body = sb2.toString();
            }
        }
        finally
        {
            if(inputStream != null) {
                inputStream.close();
            }
			
            if(httpsUrlConnection != null) {
                httpsUrlConnection.disconnect();
            }
        }
		
		return new request.HttpResponse(responseCode, 1, body);
	}

	/**
	 * Delegates to the kind 12 constructor.
	 */
	public SettingsClient(String s, support.RequestFactory marshaller)
	{
		this(s, marshaller, 0);
	}
	
	/**
	 * Slots are stored in argument order with the given kind; ConsentClientFactory uses this with
	 * kind 0.
	 */
	public SettingsClient(Object first, Object second, Object third, int kind)
	{
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
	}
	
	/**
	 * Rotated layout: the first argument goes to third, the second to first, the third to second,
	 * and winner is dropped. For example (a, b, c) gives first b, second c, third a.
	 */
	public SettingsClient(Object first, Object second, Object third, int kind, int winner)
	{
		this.kind = kind;
		this.third = first;
		this.first = second;
		this.second = third;
	}
	
	/**
	 * Kind 5: first is the callback, second the host, third a ChangeListener wrapping this
	 * instance. The listener is registered last, after every slot is set.
	 */
	public SettingsClient(listeners.ListenerHost host, shared.ChangeCallback callback)
	{
		this.kind = 5;
		this.first = callback;
		this.second = host;
		
		callbacks.ChangeListener listener = new callbacks.ChangeListener(1, this);
		this.third = listener;
		host.addListener(listener);
	}
	
	/**
	 * Kind 4 gets a new StateHolder in first. Kinds 3, 9, 10 and 14 leave every slot null. Any
	 * other kind gets two empty MeasurementEvent values and an empty list.
	 */
	public SettingsClient(int kind)
	{
		this.kind = kind;
		
		switch(kind)
		{
			case 3:
			{
				break;
			}
			case 4:
			{
				this.first = new state.StateHolder();
				break;
			}
			case 9:
			{
				break;
			}
			case 10:
			{
				break;
			}
			case 14:
			{
				break;
			}
			default:
			{
				this.first = new com.google.android.gms.internal.measurement.MeasurementEvent("", 0L, null);
				this.second = new com.google.android.gms.internal.measurement.MeasurementEvent("", 0L, null);
				this.third = new ArrayList();
				break;
			}
		}
	}
	
	/**
	 * Kind 3, with every slot left null.
	 */
	public SettingsClient()
	{
		this(3);
	}
	
	/**
	 * winner is not stored; this builds the same kind 6 client.
	 */
	public SettingsClient(ContextHolder fileStore, int winner) {
		this(fileStore);
	}

	/**
	 * Kind 6 detects the development platform, keeping the ContextHolder in third. A non-zero
	 * Unity version resource id sets first to "Unity" and second to that version string. Otherwise
	 * a readable flutter_assets/NOTICES.Z asset sets first to "Flutter". If neither is found, both
	 * stay null.
	 */
	public SettingsClient(ContextHolder fileStore) {
		this.kind = 6;
		this.third = fileStore;
		
		int unityVersion = common.ResourceUtil.getResourceId((Context)fileStore.context, "com.google.firebase.crashlytics.unity_version", "string");
		String val;
		
		if(unityVersion != 0)
		{
			this.first = "Unity";
			this.second = ((Context)fileStore.context).getResources().getString(unityVersion);
			
			StringBuilder sb = new StringBuilder();
			sb.append("Unity Editor version is: ");
			sb.append((String)this.second);
			val = sb.toString();
			
			if(Log.isLoggable("FirebaseCrashlytics", 2))
			{
				Log.v("FirebaseCrashlytics", val, null);
			}
		}
		else
		{
			boolean flag;
			
			AssetManager assets = ((Context)fileStore.context).getAssets();
			
			if(assets != null)
			{
				try
				{
					// Opening the asset is only a probe: the stream is closed at once, and any
					// IOException counts as not Flutter.
					InputStream in = ((Context)fileStore.context).getAssets().open("flutter_assets/NOTICES.Z");
					
					if(in != null)
					{
						in.close();
					}
					
					flag = true;
				}
				catch(IOException err)
				{
					flag = false;
				}
			}
			else
			{
				flag = false;
			}
			
			if(flag)
			{
				this.first = "Flutter";
				this.second = null;
				
				if(Log.isLoggable("FirebaseCrashlytics", 2))
				{
					Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null);
				}
			}
			else
			{
				this.first = null;
				this.second = null;
			}
		}
	}
	
	/**
	 * Kind 1: second starts as event.clone(), not as event itself, and third as an empty list.
	 */
	public SettingsClient(com.google.android.gms.internal.measurement.MeasurementEvent event)
	{
		this.kind = 1;
		this.first = event;
		
		com.google.android.gms.internal.measurement.MeasurementEvent copy = (com.google.android.gms.internal.measurement.MeasurementEvent)event.clone();
		this.second = copy;
		this.third = new ArrayList();
	}
	
	/**
	 * Consent role; expects the kind 0 layout. Debug settings come from the parameters or, when
	 * absent, are built from the Application. The body then receives the app id, an optional ad
	 * id, debug flags, stored-consent and ad-tracking flags, the language tag, device, display and
	 * app info, and the fixed SDK version. ConsentException propagates when no app id can be
	 * found.
	 */
	public final ConsentRequestBody buildRequestParameters(Activity hostActivity, request.RequestParameters parameters) throws ConsentException
	{
		debug.DebugSettings adForm;
		List l;
		CharSequence appLabel;
		
		debug.DebugSettings debugSettings = parameters.debugSettings;
		
		if(debugSettings == null)
		{
			adForm = new builders.DebugSettingsBuilder((Application)this.first).build();
		}
		else
		{
			adForm = debugSettings;
		}
		
		shared.RequestContext params = new shared.RequestContext(this, hostActivity, adForm, parameters);

		ConsentRequestBody postActionBody = new ConsentRequestBody();
		String appId = ((request.RequestParameters)params.parameters).appId;
		
		// An empty app id falls back to the manifest meta-data. If that is missing too, ConsentException is
		// thrown with code 3.
		if(TextUtils.isEmpty(appId))
		{
			BaseBundle metaData = null;
			
			try
			{
				Application app = (Application)((SettingsClient)params.client).first;
				metaData = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
			}
			catch(PackageManager.NameNotFoundException e)
			{
			}
			
			if(metaData != null)
			{
				appId = metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
			}
			
			if(TextUtils.isEmpty(appId))
			{
				throw new ConsentException("The UMP SDK requires a valid application ID in your AndroidManifest.xml through a com.google.android.gms.ads.APPLICATION_ID meta-data tag.\nExample AndroidManifest:\n    <meta-data\n        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n        android:value=\"ca-app-pub-0000000000000000~0000000000\">", 3);
			}
		}
		
		postActionBody.appId = appId;
		
		// The ad id is looked up only when limitAdTracking is off. A failed lookup is logged and adId
		// stays unset.
		if(!((request.RequestParameters)params.parameters).limitAdTracking)
		{
			ConsentClient consentClient = (ConsentClient)((SettingsClient)params.client).second;
			String advertisingId;
			
			try
			{
				// Keeps the checked exception declared for the catch below
				if(false)
				{
					throw (GooglePlayServicesRepairableException)null;
				}
				
				advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(consentClient.context).getId();
			}
			catch(IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e)
			{
				Log.d("UserMessagingPlatform", "Failed to get ad id.", e);
				advertisingId = null;
			}
			
			if(advertisingId != null)
			{
				postActionBody.adId = advertisingId;
			}
		}
		
		// Flags are sent only when debug is enabled. Geography 1 adds the EEA override, 2 the
		// non-EEA override, any other value neither, and the preview flag always comes last.
		// Enabled with geography 2 gives [GEO_OVERRIDE_NON_EEA, PREVIEWING_DEBUG_MESSAGES].
		if(!((debug.DebugSettings)params.debugSettings).enabled)
		{
			l = Collections.emptyList();
		}
		else
		{
			ArrayList flags = new ArrayList();
			l = flags;
			int geography = ((debug.DebugSettings)params.debugSettings).geography;
			
			if(geography != 1)
			{
				if(geography == 2)
				{
					flags.add(DebugFlag.GEO_OVERRIDE_NON_EEA);
				}
			}
			else
			{
				flags.add(DebugFlag.GEO_OVERRIDE_EEA);
			}
			
			flags.add(DebugFlag.PREVIEWING_DEBUG_MESSAGES);
		}
		
		postActionBody.debugFlags = l;
		
		boolean storedConsent = ((LocalStorage)((SettingsClient)params.client).third).hasStoredConsent();
		postActionBody.storedConsent = storedConsent;
		
		boolean limitAdTracking = ((request.RequestParameters)params.parameters).limitAdTracking;
		postActionBody.limitAdTracking = limitAdTracking;
		
		int SDK_INT = Build.VERSION.SDK_INT;
		String language = Locale.getDefault().toLanguageTag();
		postActionBody.languageTag = language;
		
		hardware.DeviceInfo device = new hardware.DeviceInfo(3);
		device.sdkVersion = SDK_INT;
		String model = Build.MODEL;
		device.model = model;
		device.platform = 2;
		postActionBody.device = device;
		
		Configuration configuration = ((Application)((SettingsClient)params.client).first).getResources().getConfiguration();
		((Application)((SettingsClient)params.client).first).getResources().getConfiguration();
		shared.DisplayInfo display = new shared.DisplayInfo(8);
		// Width and height are in dp from the configuration; density comes from the display
		// metrics.
		display.widthDp = configuration.screenWidthDp;
		display.heightDp = configuration.screenHeightDp;
		double density = ((Application)((SettingsClient)params.client).first).getResources().getDisplayMetrics().density;
		display.density = density;
		List cutouts;
		
		// Cutouts need API 28. Below that, or when there is no activity, window, decor view,
		// insets or cutout, an empty list is sent. Each non-null bounding rect is copied edge by
		// edge.
		if(SDK_INT < 28)
		{
			cutouts = Collections.emptyList();
		}
		else
		{
			Activity activity = (Activity)params.activity;
			
			Window window;
			Rect boundingRect;
			
			if(activity == null)
			{
				window = null;
			}
			else
			{
				window = activity.getWindow();
			}
			
			View view;
			
			if(window == null)
			{
				view = null;
			}
			else
			{
				view = window.getDecorView();
			}
			
			WindowInsets sdk28DisplayCutout1;
			
			if(view == null)
			{
				sdk28DisplayCutout1 = null;
			}
			else
			{
				sdk28DisplayCutout1 = view.getRootWindowInsets();
			}
			
			DisplayCutout sdk28DisplayCutout2;
			
			if(sdk28DisplayCutout1 == null)
			{
				sdk28DisplayCutout2 = null;
			}
			else
			{
				sdk28DisplayCutout2 = sdk28DisplayCutout1.getDisplayCutout();
			}
			
			if(sdk28DisplayCutout2 == null)
			{
				cutouts = Collections.emptyList();
			}
			else
			{
				Objects.requireNonNull(sdk28DisplayCutout2);
				ArrayList cutoutList = new ArrayList();
				Iterator rectIterator = sdk28DisplayCutout2.getBoundingRects().iterator();
				
				while (rectIterator.hasNext() ) {
					boundingRect = (Rect) rectIterator.next();
					if (boundingRect != null) {
						CutoutRect cutout = new CutoutRect();
						cutout.left = boundingRect.left;
						cutout.right = boundingRect.right;
						cutout.top = boundingRect.top;
						cutout.bottom = boundingRect.bottom;
						cutoutList.add(cutout);
					}
				}
				
				cutouts = cutoutList;
			}
		}
		
		display.cutouts = cutouts;
		postActionBody.display = display;
		
		Context context = (Application)((SettingsClient)params.client).first;
		PackageInfo packageInfo = null;
		
		// A missing package leaves packageInfo null, so the version stays unset while the package
		// name and label are still filled in.
		try
		{
			packageInfo = ((Application)context).getPackageManager().getPackageInfo(context.getPackageName(), 0);
		}
		catch(PackageManager.NameNotFoundException e)
		{
		}
		
		AppInfo application = new AppInfo();
		application.packageName = context.getPackageName();
		
		PackageManager packageManager = ((Application)((SettingsClient)params.client).first).getPackageManager();
		appLabel = packageManager.getApplicationLabel(((Application)((SettingsClient)params.client).first).getApplicationInfo());
		
		if(appLabel != null)
		{
			application.label = appLabel.toString();
		}
		else
		{
			application.label = null;
		}
		
		// From API 28 the long version code is used, and older releases widen the int versionCode.
		// Both are sent as decimal strings, so 42 gives "42".
		if(packageInfo != null)
		{
			if(Build.VERSION.SDK_INT < 28)
			{
				application.version = Long.toString((long)packageInfo.versionCode);
			}
			else
			{
				application.version = Long.toString(packageInfo.getLongVersionCode());
			}
		}
		
		postActionBody.app = application;
		
		sdkinfo.SdkInfo sdk = new sdkinfo.SdkInfo(1);
		sdk.version = "2.1.0";
		postActionBody.sdk = sdk;
		
		return postActionBody;
	}
	
	/**
	 * Kind 15 holds only the UUID that getInstance compares against.
	 */
	public SettingsClient(UUID uuid)
	{
		this.kind = 15;
		this.first = uuid;
	}
}
