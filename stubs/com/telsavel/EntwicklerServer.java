package com.telsavel;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stands in for the vendor's web server that MainActivity.download_dev_message fetches
 * developer_message.dat from: a small HTTP server on this machine that serves the files under a
 * folder (stubs/ itself, so /nachricht/developer_message.dat is stubs/nachricht/developer_message.dat)
 * and answers 404 for anything else. The vendor's host name points at 127.0.0.1 through
 * stubs/hosts, which the test run passes to the JVM as jdk.net.hosts.file (see pom.xml).
 * Run by hand: java stubs/com/telsavel/EntwicklerServer.java [port] [folder].
 */
public class EntwicklerServer {

	public static HttpServer starten(int port, final File ordner) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", austausch -> {
			File datei = new File(ordner, austausch.getRequestURI().getPath());
			boolean da = datei.isFile() && datei.getCanonicalPath().startsWith(ordner.getCanonicalPath());
			byte[] inhalt = da ? Files.readAllBytes(datei.toPath()) : new byte[0];
			austausch.sendResponseHeaders(da ? 200 : 404, da ? inhalt.length : -1);
			try (OutputStream aus = austausch.getResponseBody()) {
				aus.write(inhalt);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		starten(args.length > 0 ? Integer.parseInt(args[0]) : 80, new File(args.length > 1 ? args[1] : "stubs"));
	}
}
