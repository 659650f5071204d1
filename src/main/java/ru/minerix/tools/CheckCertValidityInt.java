/*
 * Loads a leaf certificate and its issuer from resources beside this class, asks the OCSP
 * responder named in the leaf for its revocation status, and prints that responder URI. Whether or
 * not that succeeds, it then opens a Swing window showing the current time as epoch milliseconds,
 * as Moscow time and in the default local form. The same text is also written to standard output
 * and standard error.
 */
package ru.minerix.tools;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URI;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import sun.security.provider.certpath.OCSP;

public class CheckCertValidityInt {

	public static void main(String[] args) {
		// OCSP
		try {
			
			String certFile = 
					"cert.crt";
			String certFileCA = 
					"signCA.crt";
			String rootFileCA = 
					"signCA.crt";

			// get Certificate issued by CA
		    InputStream cis = CheckCertValidityInt.class.getResourceAsStream(certFile);
			// One factory parses each resource, and each stream is closed before the variable
			// takes the next one.
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
		    X509Certificate cert = (X509Certificate)cf.generateCertificate(cis);
		    cis.close();
			// get Certificate of intermediate CA
			cis = CheckCertValidityInt.class.getResourceAsStream(certFileCA);
			X509Certificate certCA = (X509Certificate)cf.generateCertificate(cis);
			cis.close();
			// get Certificate of root CA
			cis = CheckCertValidityInt.class.getResourceAsStream(rootFileCA);
			X509Certificate rootCA = (X509Certificate)cf.generateCertificate(cis);
			cis.close();
			// check revocation status
			OCSP.check(cert, certCA, OCSP.getResponderURI(cert), null, null);
			
			URI responderURI = OCSP.getResponderURI(cert);
			
			System.out.println("uri " + responderURI);

		} catch (Exception ex) {
			// Loading, parsing or OCSP failures are only printed here, so the window below still
			// opens.
			ex.printStackTrace();
		}
		
		// Swing components belong on the event dispatch thread, so the build is queued there
		// unless main already runs on it.
		if (SwingUtilities.isEventDispatchThread()) {
			initGUI();
		} else {
			 SwingUtilities.invokeLater (new Runnable(){
				 public void run(){
					 initGUI();
				 }
			 });
		}
	}
	
	private static void initGUI(){
		
		JFrame frame = new JFrame();
		
		frame.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e) {
				super.windowClosing(e);				
			}
		});
		
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		frame.setTitle("Validity interval");
		
		JPanel panel = new JPanel();

		JLabel labelT = new JLabel("Current time ");
		panel.add(labelT);
		
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
		// Only this formatter is pinned to Moscow time; the plain Date text below uses the JVM's
		// default zone.
		sdf.setTimeZone(TimeZone.getTimeZone("Europe/Moscow"));
		
		Date date = new Date();
		
	    String info = date.getTime() + " in mills,  " + sdf.format(date) + " in MSK  " + date + " in local";
		
		System.out.println (info);
		System.err.println (info);
				
		JLabel labelD = new JLabel (info);
		panel.add(labelD);
		
		frame.getContentPane().add(panel, BorderLayout.CENTER);
		
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		
		frame.setSize(200, 100);		
		frame.setMinimumSize(new Dimension(600, 130));		
		// The minimum size enlarges the frame from 200x100 to 600x130, and centering uses that
		// size: on a 1920x1080 screen the corner lands at (660, 475).
		frame.setLocation((d.width-frame.getSize().width)/2,(d.height-frame.getSize().height)/2);
		
		frame.setVisible(true);		
	}
}
