/*
 * Runs NetWorkService's task handling directly under Robolectric and checks how the goods task
 * changes the goods stored in the database and the goods-update date kept in SysConfig. One
 * VendorStub server is shared by every test in the class, and the tests redirect the service
 * through the cycle.server system property. setUp saves that property and tearDown puts it back,
 * so a test that points it at an empty port or a malformed server does not affect the next test.
 * Stored goods are read back through GoodDao by element name.
 */
package com.zenverio.cycle.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zenverio.cycle.Robo;
import com.zenverio.cycle.VendorStub;
import com.zenverio.cycle.db.dao.GoodDao;
import com.zenverio.cycle.pojo.Good;
import com.zenverio.cycle.util.config.SysConfig;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetWorkServiceTest {

	// 启动界面交给服务的商品任务
	private static final String GOODS_TASK = "http://www.cycle-vendor.example/mobbjgetbaojianchanpinnvxing";
	/**
	 * Static and started once per class, so its output list keeps growing across tests; the click
	 * test only reads the entries added after its own start.
	 */
	private static VendorStub stub;
	private String server;

	@BeforeClass
	public static void startStub() throws Exception {
		stub = new VendorStub();
	}

	@AfterClass
	public static void stopStub() {
		stub.stop();
	}

	@Before
	public void setUp() throws Exception {
		Robo.resetDb();
		// Saved here so tearDown can restore whatever server the tests started with.
		server = System.getProperty("cycle.server");
	}

	@After
	public void tearDown() {
		System.setProperty("cycle.server", server);
	}

	private void run(String task) {
		// Calls onHandleIntent itself instead of starting the service, so the task runs on the
		// test thread and has returned before the assertions.
		Robolectric.buildService(NetWorkService.class).create().get()
				.onHandleIntent(new Intent().putExtra("task", task));
	}

	private List<Good> goods(String element) {
		return new GoodDao(Robo.context()).queryGoodsByElement(element);
	}

	@Test
	public void newerGoodsOnTheServerReplaceTheShippedOnes() {
		// An older stored date than the server's makes the service replace the goods; afterwards
		// the stored date equals the server's 2012-09-05.
		SysConfig.getConfig(Robo.context()).setGoodsUpdate("2012-06-20");
		run(GOODS_TASK);
		assertEquals("2012-09-05", SysConfig.getConfig(Robo.context()).getGoodsUpdate());
		// Before the update there are two iron goods (see the next test); the server's list leaves
		// one, marked with the new-model suffix.
		List<Good> iron = goods("铁");
		assertEquals(1, iron.size());
		assertTrue(iron.get(0).getShangpin().endsWith("（新款）"));
		assertEquals(3, goods("B族维生素").size());
		assertEquals(1, goods("锌").size());
	}

	@Test
	public void theSameDateOrNoServerLeavesTheGoods() throws Exception {
		// Equal dates: nothing is replaced, so the two shipped iron goods remain.
		SysConfig.getConfig(Robo.context()).setGoodsUpdate("2012-09-05");
		run(GOODS_TASK);
		assertEquals(2, goods("铁").size());

		SysConfig.getConfig(Robo.context()).setGoodsUpdate("2012-06-20");
		// Points the service at a local port from VendorStub.freePort(), where the test expects no
		// server; both the goods and the older date must stay.
		System.setProperty("cycle.server", "http://127.0.0.1:" + VendorStub.freePort());
		run(GOODS_TASK);
		assertEquals(2, goods("铁").size());
		assertEquals("2012-06-20", SysConfig.getConfig(Robo.context()).getGoodsUpdate());
	}

	@Test
	public void aBrokenGoodsListLeavesTheGoodsAndTheDate() throws Exception {
		// Port 0 lets the system pick a free port, which is read back for the property below.
		HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		broken.createContext("/", ex -> {
			// The update-list path reports a newer date, 2013-01-01, for the goods task, so the
			// service goes on to fetch goods; every other path gets JSON cut off after the first
			// item. The assertions then require that nothing is stored and the date is not
			// advanced when the list cannot be parsed.
			byte[] body = (ex.getRequestURI().getPath().endsWith("mobgetjiekouupdate")
					? "{\"data\":{\"list\":[{\"jiekou\":\"mobbjgetbaojianchanpinnvxing\",\"updateDate\":\"2013-01-01\"}]}}"
					: "{\"data\":{\"list\":[{\"yingyangsu\":\"铁\"},").getBytes("UTF-8");
			// The length is the byte count of the UTF-8 body, not its character count, since each
			// Chinese character takes three bytes.
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		broken.start();
		try {
			SysConfig.getConfig(Robo.context()).setGoodsUpdate("2012-06-20");
			System.setProperty("cycle.server", "http://127.0.0.1:" + broken.getAddress().getPort());
			run(GOODS_TASK);
			assertEquals(2, goods("铁").size());
			assertEquals("2012-06-20", SysConfig.getConfig(Robo.context()).getGoodsUpdate());
		} finally {
			// Inside finally so the server is stopped even when an assertion fails.
			broken.stop(0);
		}
	}

	@Test
	public void aGoodsClickIsRecordedOnTheServer() throws Exception {
		// The stub is shared, so the size is noted first and only newer output is searched.
		int before = stub.output.size();
		run("mobsavetaobaoclick");
		// Waits on the stub for the click record before checking its output.
		stub.waitFor("click");
		assertTrue(stub.output.subList(before, stub.output.size()).toString().contains("click "));
	}
}
