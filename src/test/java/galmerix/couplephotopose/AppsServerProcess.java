package galmerix.couplephotopose;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the apps-server stand-in (stubs/apps-server) as a child process on the port that the test
 * JVM uses as its HTTP proxy, and keeps the request lines it prints.
 */
final class AppsServerProcess {

	private final Process process;
	private final List<String> lines = new ArrayList<String>();

	AppsServerProcess() throws IOException {
		this("stubs/apps-server");
	}

	/** Serves the data files in dataDir instead of the stand-in's own. */
	AppsServerProcess(String dataDir) throws IOException {
		String port = System.getProperty("http.proxyPort");
		process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/apps-server/AppsServer.java", port, dataDir).redirectErrorStream(true).start();
		final BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
		String first = out.readLine();
		if (first == null || !first.startsWith("ready")) {
			throw new IOException("apps server did not start: " + first);
		}
		Thread reader = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					for (String line; (line = out.readLine()) != null;) {
						synchronized (lines) {
							lines.add(line);
						}
					}
				} catch (IOException e) {
					// The process ended.
				}
			}
		});
		reader.setDaemon(true);
		reader.start();
	}

	/** The requests that arrived so far whose line starts with prefix, e.g. "POST /abcd". */
	List<String> requests(String prefix) {
		List<String> found = new ArrayList<String>();
		synchronized (lines) {
			for (String line : lines) {
				if (line.startsWith(prefix)) {
					found.add(line);
				}
			}
		}
		return found;
	}

	void stop() throws InterruptedException {
		process.destroy();
		process.waitFor();
	}
}
