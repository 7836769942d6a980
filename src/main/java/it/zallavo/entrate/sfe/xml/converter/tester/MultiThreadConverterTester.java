/*
 * Stress-runs the IRA16 XML-to-map conversion in parallel threads. main keeps only the fixed
 * source file among the .xml files of its folder, writes numbered copies beside it, then starts
 * one ConversionThread per .xml file found. Each thread converts its own file, logs every record,
 * warns when a record other than "#A" lacks "#B002", and then stores true under its number in
 * status. main spins on statusWorking until status holds NUM_THREAD entries.
 */
package it.zallavo.entrate.sfe.xml.converter.tester;

import it.zallavo.entrate.talvalix.util.logging.ILogger;
import it.zallavo.entrate.talvalix.util.logging.Logger;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MultiThreadConverterTester {
	/**
	 * Sets both the copy count and the number of status entries main waits for; with the source
	 * counted, the folder ends up holding exactly this many .xml files.
	 */
	private static final int NUM_THREAD = 600;
	private static ILogger logger = Logger.getInstance();
	/**
	 * Each thread stores true under its own number; the store and the check both hold the class
	 * lock, as the getter does.
	 */
	static HashMap<Integer, Boolean> status = new LinkedHashMap<Integer, Boolean>();

	public synchronized static HashMap<Integer, Boolean> getStatus() {
		return status;
	}

	public static void main(String[] args) {
		String file = "D:/ENG-SCO/Modelli/IRA16/anomalie/record mancanti server/test multi/testmulti1.xml";
		File f = new File(file);
		if (!f.exists()) {
			logger.info("Il file " + file + " non esiste");
			return;
		}
		// cancellazione dei file xml all'infuori del file di partenza
		File[] files2 = new File(file).getParentFile().listFiles(new FileFilter() {
			@Override
			public boolean accept(File pathname) {
				if (!pathname.isDirectory() && pathname.getName().toLowerCase().endsWith(".xml")) {
					return true;
				}
				return false;
			}
		});
		// Every other .xml file in the folder is removed, so leftover copies neither add threads
		// nor shift thread numbers.
		for (int i = 0; i < files2.length; i++) {
			File fx = files2[i];
			if (!fx.getAbsolutePath().equals(f.getAbsolutePath()))
				fx.delete();
		}

		// duplica il file.
		logger.info("Generazione copie del file " + file);
		int numCopy = NUM_THREAD;
		for (int i = 2; i <= numCopy; i++) {
			// Cuts the path at the character before the first ".xml", then appends the index:
			// testmulti1.xml yields testmulti2.xml up to testmulti600.xml.
			String newName = f.getAbsolutePath().substring(0, f.getAbsolutePath().indexOf(".xml") - 1);
			newName = newName + i + ".xml";
			try {
				copyFileUsingFileStreams(f, new File(newName));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		logger.info("Generate " + numCopy + " copie del file ");

		// schedula i thread
		logger.info("Esecuzione di " + numCopy + " thread");

		// The folder is listed again so the source and every copy each get a thread, numbered from
		// 1 in listing order.
		File[] files = new File(file).getParentFile().listFiles(new FileFilter() {
			@Override
			public boolean accept(File pathname) {
				if (!pathname.isDirectory() && pathname.getName().toLowerCase().endsWith(".xml")) {
					return true;
				}
				return false;
			}
		});
		for (int i = 0; i < files.length; i++) {
			File fx = files[i];
			// ConversionThread is an inner class, so each one needs an outer instance.
			Thread t = new MultiThreadConverterTester().new ConversionThread(i + 1, fx.getAbsolutePath());
			t.start();
		}
		logger.info("Schedulazione eseguita");

		// Busy loop with no sleep; it ends only once every thread has stored its entry, and a
		// thread that throws before its put never stores one.
		boolean wait = true;
		while (wait) {
			wait = statusWorking();
			if (!wait) {
				logger.info(
						"######################################################### DONE! ##############################################################");
			}
		}
	}

	private static synchronized boolean statusWorking() {
		HashMap<Integer, Boolean> statusDone = getStatus();
		if (statusDone.size() != NUM_THREAD)
			return true;
		for (Iterator<Integer> keys = statusDone.keySet().iterator(); keys.hasNext();) {
			Integer k = keys.next();
			Boolean b = statusDone.get(k);
			if (!b)
				return true;
		}
		return false;
	}

	private static void copyFileUsingFileStreams(File source, File dest) throws IOException {
		InputStream input = null;
		OutputStream output = null;
		try {
			input = new FileInputStream(source);
			output = new FileOutputStream(dest);
			byte[] buf = new byte[1024];
			int bytesRead;
			// read returns -1 at end of stream, which stops the loop, and only bytesRead bytes of
			// each chunk are written.
			while ((bytesRead = input.read(buf)) > 0) {
				output.write(buf, 0, bytesRead);
			}
		} finally {
			input.close();
			output.close();
		}
	}

	public class ConversionThread extends Thread {
		String file;
		int threadNum;

		public ConversionThread(int threadNum, String file) {
			this.file = file;
			this.threadNum = threadNum;
		}

		@Override
		public void run() {
			// Thread.run does nothing here, since no Runnable was passed to the constructor.
			super.run();
			try {
				ConverterTesterIRA16 tester = new ConverterTesterIRA16(file);
				// The conversion reads the File argument; the tester built on that file only
				// supplies the code.
				Map<String, Map<String, String>> fornitura = new ConverterTesterIRA16()
						.convertiDaXMLaMAP(tester.getCodiceFornitura(), new File(file));
				for (Iterator<String> it1 = fornitura.keySet().iterator(); it1.hasNext();) {
					String rec = it1.next();
					logger.info("Analizzando " + rec);
					Map<String, String> map = fornitura.get(rec);
					logger.info(map.toString());
					if (!rec.equals("#A") && map.get("#B002") == null) {
						System.out.println("Attenzione perdita del campo #B002");
					}
				}
				synchronized (MultiThreadConverterTester.class) {
					status.put(threadNum, true);
				}
				logger.info("Thread " + threadNum + " done..");
				System.gc();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
