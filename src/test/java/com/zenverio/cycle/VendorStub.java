/*
 * Starts a separate Java process running the stub server on a free port, collects its combined
 * output on a reader thread, waits for its ready line, then points cycle.server at it so WebUtil
 * requests reach the stub; stop kills the process.
 */
package com.zenverio.cycle;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 在空闲的本地端口上启动 stubs/VendorServer.java，并把 cycle.server 指向它
 */
public class VendorStub {

	/**
	 * Written by the reader thread and read by waitFor on the test thread, hence a copy-on-write
	 * list.
	 */
	public final List<String> output = new CopyOnWriteArrayList<String>();
	private Process process;

	public static int freePort() throws Exception {
		// Port 0 lets the system choose a free port; it is closed again so the child process can
		// bind it.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		return port;
	}

	public VendorStub() throws Exception {
		int port = freePort();
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// Runs the .java file through the JVM's single-file source launcher; stderr is merged so
		// error lines also land in output.
		process = new ProcessBuilder(java, "stubs/VendorServer.java", "" + port).redirectErrorStream(true).start();
		final BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Ends when the stream closes, which happens when the process exits.
					for (String line; (line = reader.readLine()) != null;) {
						output.add(line);
					}
				} catch (Exception e) {
					// 进程结束
				}
			}
		}).start();
		// Returns after at most 60 s even without the line, and the property is set either way.
		waitFor("VendorServer on");
		System.setProperty("cycle.server", "http://127.0.0.1:" + port);
	}

	public void waitFor(String line) throws InterruptedException {
		long end = System.currentTimeMillis() + 60000;
		// output.toString joins all lines into one string, so the text is searched across every
		// collected line.
		while (!output.toString().contains(line) && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
	}

	public void stop() {
		process.destroy();
	}
}
