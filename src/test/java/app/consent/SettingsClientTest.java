/*
 * SettingsClient is exercised through many constructors, each seeding a different role, from an
 * HTTPS settings GET with response parsing to URL parameter joining, builders that report missing
 * properties, a field encoder, a stream reader, an event container clone, a UUID-keyed instance, a
 * send task, a change forwarder and the consent request builder. The tests use local doubles
 * throughout: MockWebServer behind a self-signed certificate, lambdas for encoders and listeners,
 * and an in-memory byte source. The HTTPS test swaps the process-wide default socket factory and
 * restores it in finally. Two private helpers check the missing-properties message and build field
 * tags.
 */
package app.consent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.google.android.gms.internal.ads.ConsentRequestBody;
import com.google.android.gms.internal.measurement.MeasurementEvent;
import com.google.android.gms.tasks.Task;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsClientTest {

	@Test
	public void settingsGetSendsHeadersAndParsesOnlySuccessfulJson() throws Exception {
		MockWebServer server = new MockWebServer();
		server.start();
		// The certificate names the server host so hostname checks pass, and the default factory
		// set below trusts only this certificate.
		HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName(server.getHostName()).build();
		server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
		// The default factory is global to the JVM, so the old one is kept and put back in
		// finally; otherwise later HTTPS code in the run would trust only this test certificate.
		SSLSocketFactory previous = HttpsURLConnection.getDefaultSSLSocketFactory();
		HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
				.addTrustedCertificate(certificate.certificate()).build().sslSocketFactory());
		try {
			common.InstallIdManager ids = new common.InstallIdManager(RuntimeEnvironment.getApplication());
			appconfig.SettingsRequest data = new appconfig.SettingsRequest("1:42:android:ab", "Pixel", "35", "15", ids, "", "1.0", "7", 4);
			String url = server.url("/settings").toString();
			// Two instances: the one built from the request data performs the GET, the other only
			// parses responses.
			SettingsClient get = new SettingsClient(url, SettingsClient.createAppInfoParams(data));
			SettingsClient.addCrashlyticsHeaders(get, data);
			SettingsClient parser = new SettingsClient(url, new support.RequestFactory());

			server.enqueue(new MockResponse().setBody("{\"cache_duration\":86400}"));
			// A 200 with valid JSON parses to an object, and cache_duration 86400 comes back
			// unchanged.
			assertEquals(86400, parser.parseSettingsResponse(get.performGetRequest()).getInt("cache_duration"));
			RecordedRequest request = server.takeRequest();
			assertEquals("1:42:android:ab", request.getHeader("X-CRASHLYTICS-GOOGLE-APP-ID"));
			assertEquals(ids.getInstallIds().installationId, request.getHeader("X-CRASHLYTICS-INSTALLATION-ID"));
			assertEquals("application/json", request.getHeader("Accept"));
			assertEquals("7", request.getRequestUrl().queryParameter("build_version"));
			// The app info params put build_version 7 from the data into the query and, for this
			// data, no instance parameter.
			assertNull(request.getRequestUrl().queryParameter("instance"));

			server.enqueue(new MockResponse().setBody("{cache_duration"));
			// Malformed JSON and an empty 204 both parse to null instead of throwing, so callers
			// only need a null check.
			assertNull(parser.parseSettingsResponse(get.performGetRequest()));
			server.enqueue(new MockResponse().setResponseCode(204));
			assertNull(parser.parseSettingsResponse(get.performGetRequest()));
			server.enqueue(new MockResponse().setResponseCode(404).setBody("{}"));
			// A 404 already fails inside performGetRequest; a 404 handed straight to the parser
			// also gives null even with a valid body, so the parser checks the status code too.
			try {
				get.performGetRequest();
				fail("a 404 must surface as IOException");
			} catch (IOException expected) {
			}
			assertNull(parser.parseSettingsResponse(new request.HttpResponse(404, 1, "{}")));
		} finally {
			HttpsURLConnection.setDefaultSSLSocketFactory(previous);
			server.shutdown();
		}
	}

	@Test
	public void paramsJoinTheUrlWithOrWithoutQuery() throws Exception {
		// LinkedHashMap keeps insertion order, which the expected strings rely on.
		Map params = new LinkedHashMap();
		params.put("a", "x y");
		params.put("b", null);
		// Values are form-encoded, so a space becomes +, and a null value becomes an empty one;
		// the join uses ? when there is no query, & after one, and a trailing & is not doubled.
		assertEquals("https://h/s?a=x+y&b=", SettingsClient.buildUrlWithParams("https://h/s", params));
		assertEquals("https://h/s?v=1&a=x+y&b=", SettingsClient.buildUrlWithParams("https://h/s?v=1", params));
		assertEquals("https://h/s?v=1&a=x+y&b=", SettingsClient.buildUrlWithParams("https://h/s?v=1&", params));
	}

	@Test
	public void buildersNameEveryMissingProperty() {
		// Each builder names every missing property, each with a leading space; buildThread with
		// all nulls names three.
		assertMissing(" code address", () -> new SettingsClient("main", null, null, 0).buildStackEntry());
		assertMissing(" name importance frames", () -> new SettingsClient(null, null, null, 0).buildThread());
		assertMissing(" tokenExpirationTimestamp", () -> new SettingsClient("t", null, token.ResponseCode.OK, 0).buildModel());
		// Only the expiration is required for buildModel: with it set, the first and third
		// arguments may be null.
		assertEquals(Long.valueOf(9), new SettingsClient(null, 9L, null, 0).buildModel().tokenExpirationTimestamp);
	}

	@Test
	public void encodeValueUsesThePayloadEncoderOrFails() throws Exception {
		FieldDescriptor id = FieldDescriptor.builder("id").withProperty(tag(1)).build();
		FieldDescriptor name = FieldDescriptor.builder("name").withProperty(tag(2)).build();
		Map encoders = new HashMap();
		// The encoder writes 150 under tag 1 and "ab" under tag 2; the expected array is compared
		// byte for byte.
		encoders.put(payload.Payload.class, (ObjectEncoder<payload.Payload>) (value, context) -> context.add(id, 150).add(name, "ab"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new SettingsClient(encoders, new HashMap(), null, 0).encodeValue(new payload.Payload(), out);
		assertArrayEquals(new byte[] {0x08, (byte) 0x96, 0x01, 0x12, 0x02, 'a', 'b'}, out.toByteArray());
		try {
			// With no encoder registered for Payload, encodeValue throws EncodingException instead
			// of writing nothing.
			new SettingsClient(new HashMap(), new HashMap(), null, 0).encodeValue(new payload.Payload(), out);
			fail("no encoder for Payload");
		} catch (EncodingException expected) {
		}
	}

	@Test
	public void readIntoCopiesAtTheOffsetAndCloses() throws Exception {
		byte[] target = new byte[5];
		// The offset and the closed flag are one-element arrays so the reader and the anonymous
		// source can update them in place.
		int[] offset = {1};
		boolean[] closed = {false};
		streams.SourceStream source = new streams.SourceStream() {
			final ByteArrayInputStream bytes = new ByteArrayInputStream(new byte[] {7, 8, 9});
			@Override public int read() {
				return bytes.read();
			}
			@Override public void close() {
				closed[0] = true;
			}
		};
		// Reading 3 bytes at offset 1 fills indexes 1 to 3, leaves 0 and 4 untouched, moves the
		// offset from 1 to 4, and must close the source.
		new SettingsClient(target, offset, null, 0).readInto(source, 3);
		assertArrayEquals(new byte[] {0, 7, 8, 9, 0}, target);
		assertEquals(4, offset[0]);
		assertTrue(closed[0]);
	}

	@Test
	public void cloneOfAnEventContainerCopiesEveryEvent() throws Exception {
		SettingsClient events = new SettingsClient(new MeasurementEvent("open", 5L, null));
		((List) events.third).add(new MeasurementEvent("tap", 6L, null));
		// Index 0 of the copied list is expected to be the added tap event but a different object,
		// and first is copied too, so changing the copy cannot change the original.
		SettingsClient copy = (SettingsClient) events.clone();
		MeasurementEvent item = (MeasurementEvent) ((List) copy.third).get(0);
		assertEquals("tap", item.name);
		assertNotSame(((List) events.third).get(0), item);
		assertNotSame(events.first, copy.first);
	}

	@Test
	public void instanceCachedForANullUuidIsReplacedByTheNextUuid() {
		// An instance for a null UUID is created first; the next call with a real UUID must return
		// one keyed by that UUID, not the earlier instance.
		SettingsClient.getInstance(null);
		UUID uuid = UUID.randomUUID();
		assertEquals(uuid, SettingsClient.getInstance(uuid).first);
	}

	@Test
	public void crashTimeSendWaitsForBothTasks() throws Exception {
		// A no-argument instance's then(null) yields a task whose result is null.
		assertNull(new SettingsClient().then(null).getResult());
		common.ReportTask task = new common.ReportTask(new common.CrashController(new reports.ReportSender()), true);
		// A direct executor runs each step on the calling thread, so the task is already complete
		// when isSuccessful is checked.
		Task done = new SettingsClient((java.util.concurrent.Executor) Runnable::run, "session", task, 0).then(new appconfig.AppSettings());
		assertTrue(done.isSuccessful());
	}

	@Test
	public void kind5ForwardsChangesToTheCallback() {
		List<callbacks.ChangeListener> listeners = new ArrayList<>();
		int[] changes = {0};
		// The constructor registers a listener through the host; firing it once must call the
		// callback exactly once.
		new SettingsClient((listeners.ListenerHost) listeners::add, (shared.ChangeCallback) () -> changes[0]++);
		listeners.get(0).onChange();
		assertEquals(1, changes[0]);
	}

	@Test
	public void consentRequestCarriesAppIdAndDebugGeography() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		SettingsClient client = new SettingsClient(app, new ConsentClient(app), new LocalStorage(app), 0);
		request.RequestParameters params = new request.RequestParameters();
		params.appId = "ca-app-pub-1~2";
		params.limitAdTracking = true;
		params.debugSettings = new debug.DebugSettings(true, 2);
		// The parameters carry their own app id, so the manifest is not consulted, and with
		// limitAdTracking set no advertising id is sent.
		ConsentRequestBody body = client.buildRequestParameters(null, params);
		assertEquals("ca-app-pub-1~2", body.appId);
		assertNull(body.adId);
		assertEquals(Arrays.asList(DebugFlag.GEO_OVERRIDE_NON_EEA, DebugFlag.PREVIEWING_DEBUG_MESSAGES), body.debugFlags);
		assertEquals(app.getPackageName(), body.app.packageName);
		params.debugSettings = new debug.DebugSettings(false, 1);
		// Debug settings switched off give an empty flag list even though a geography is set.
		assertTrue(client.buildRequestParameters(null, params).debugFlags.isEmpty());
	}

	/**
	 * Runs the build and checks the exact IllegalStateException message; any other exception type
	 * fails the test.
	 */
	private static void assertMissing(String names, Runnable build) {
		try {
			build.run();
			fail("expected missing properties");
		} catch (IllegalStateException e) {
			assertEquals("Missing required properties:" + names, e.getMessage());
		}
	}

	/**
	 * A hand-built annotation instance that supplies the field number each descriptor is encoded
	 * with.
	 */
	private static encoding.ProtoTag tag(int number) {
		return new encoding.ProtoTag() {
			@Override public int value() {
				return number;
			}
			@Override public Class<? extends Annotation> annotationType() {
				return encoding.ProtoTag.class;
			}
		};
	}
}
