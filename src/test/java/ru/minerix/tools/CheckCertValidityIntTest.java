/*
 * Integration tests that run CheckCertValidityInt.main with standard output captured, then find
 * its showing window titled "Validity interval"; the frame is kept in a field so the @After method
 * disposes it after each test. One test starts a stub responder process first and checks the
 * printed URI and time line against the window's label, the other runs without it.
 */
package ru.minerix.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class CheckCertValidityIntTest {

	private Frame frame;

	@After
	public void disposeWindow() {
		if (frame != null)
			frame.dispose();
	}

	private String[] runMain() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			CheckCertValidityInt.main(new String[0]);
			// Waits until events already queued on the Swing event thread have run, so a window
			// created there is showing before the frame search.
			SwingUtilities.invokeAndWait(() -> {});
		} finally {
			System.setOut(old);
		}
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && "Validity interval".equals(f.getTitle()))
				frame = f;
		assertNotNull("window", frame);
		return out.toString().split(System.lineSeparator());
	}

	@Test
	public void checksRevocationAndShowsTime() throws Exception {
		Process responder = new ProcessBuilder("stubs/ocsp-responder").start();
		String[] lines;
		try {
			// Blocks until the stub prints its first line, so main runs only after the responder
			// reports it accepts.
			String accept = new BufferedReader(new InputStreamReader(responder.getInputStream())).readLine();
			assertTrue(accept, accept.startsWith("ACCEPT"));
			lines = runMain();
		} finally {
			responder.destroy();
			responder.waitFor();
		}
		assertEquals("uri http://localhost:8888", lines[0]);
		String info = lines[1];
		long mills = Long.parseLong(info.substring(0, info.indexOf(' ')));
		// Rebuilds the expected date from the printed millisecond count at a fixed UTC+3 offset;
		// for example 0 ms gives 01.01.1970 03:00:00.
		String msk = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")
				.format(Instant.ofEpochMilli(mills).atOffset(ZoneOffset.ofHours(3)));
		assertTrue(info, info.startsWith(mills + " in mills,  " + msk + " in MSK  "));
		JPanel panel = (JPanel) ((JFrame) frame).getContentPane().getComponent(0);
		assertEquals(info, ((JLabel) panel.getComponent(1)).getText());
	}

	@Test
	public void withoutResponderPrintsNoUriAndStillOpensWindow() throws Exception {
		String[] lines = runMain();
		assertEquals(1, lines.length);
		assertTrue(lines[0], lines[0].endsWith(" in local"));
	}
}
