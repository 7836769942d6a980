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
	 * Also the number of finished threads statusWorking waits for, so it must match the number of
	 * XML files launched.
	 */
	private static final int NUM_THREAD = 600;
	private static ILogger logger = Logger.getInstance();
	
	//Stato di terminazioni dei thread
	static HashMap<Integer, Boolean> status = new LinkedHashMap<Integer, Boolean>();
	
	public static synchronized HashMap<Integer, Boolean> getStatus(){
		return status;
	}
	
	
	public static void main(String args[]) {
		
		
		//Genera NUM_THREAD copie dello stesso file
		String file = "D:/ENG-SCO/Modelli/IRA14/anomalie/record mancanti server/test multi/testmulti1.xml";
		
		
		File f = new File(file);
		if(!f.exists())
		{
			logger.info("Il file "+file+" non esiste");
			return;
		}
		
		/*
		 * Recupero tutti i file xml presenti nella cartella del file passato e provvedo alla loro eliminazione
		 */
		 FileFilter fileFilter = new FileFilter() {
	         public boolean accept(File file) {
	             if ((!file.isDirectory()) && file.getName().toLowerCase().endsWith(".xml"))  {
	                 return true;
	             }
	             return false;
	         }
	     };
	     
	     File file2 = new File(file);
	     
	     // Every other .xml file in the same folder is deleted first, so only the source and the
	     // copies made below are processed.
	     File[] files2 =file2.getParentFile().listFiles(fileFilter);
	     for (int i = 0; i < files2.length; i++) {
			File fx = files2[i];
			if(!fx.getAbsolutePath().equals(f.getAbsolutePath()))
			 fx.delete();
		 }
		

		logger.info("Generazione copie del file "+file);
		int numCopy = NUM_THREAD;
		// Starts at 2 because the source file itself is the first; together they give NUM_THREAD
		// files.
		for (int i = 2; i <= numCopy; i++) {

			// Drops the last character before ".xml" and appends the counter: "testmulti1.xml"
			// becomes "testmulti2.xml" through "testmulti600.xml".
			String newName = f.getAbsolutePath().substring(0,f.getAbsolutePath().indexOf(".xml")-1);
			 newName+= i;
			 newName+=".xml";
			 
			 try {
				copyFileUsingFileStreams(f, new File(newName));
			} catch (IOException e) {
				e.printStackTrace();
			}
			 
		}
		
		logger.info("Generate "+numCopy+" copie del file ");
		
		logger.info("Esecuzione di "+numCopy+" thread");
		
		/*
		 * Recupero tutti i file xml presenti nella cartella del file passato (compreso il file stesso)
		 */
	     FileFilter fileFilter2 = new FileFilter() {
	         public boolean accept(File file) {
	             if ((!file.isDirectory()) && file.getName().toLowerCase().endsWith(".xml"))  {
	                 return true;
	             }
	             return false;
	         }
	     };
	     
	     File file3= new File(file);
	     
	     // Listed again after copying so the source file is included, giving one thread per file
	     // and thread numbers 1 to files.length.
	     File[] files = file3.getParentFile().listFiles(fileFilter2);
		 
		//Ciclo i file lanciando un thread per ciascuno di loro
	     for (int i = 0; i < files.length; i++) {
		File fx = files[i];
		
		Thread t = new MultiThreadConverterTester().new ConversionThread(i+1, fx.getAbsolutePath());
		t.start();
		 }
		
		logger.info("Schedulazione eseguita");
		
		//Qui in attesa che tutti i thread siano terminati
		boolean wait = true;
		              // Busy-waits with no pause, polling the shared map until every thread has
		              // reported.
		              while(wait){
		            	  wait = statusWorking(); 
		                  if(!wait){
		                      logger.info("######################################################### DONE! ##############################################################");  
		                   }
		              }
		
		
		
	}
	
	
	/* Verifica lo stato di terminazione dei thread
	 * 
	 */
	private static synchronized boolean statusWorking(){
		HashMap<Integer, Boolean> statusDone = MultiThreadConverterTester.getStatus();
		
		//Se tutti i thread non hanno finito non controllo la lista
		if(statusDone.size()!=NUM_THREAD)
			return true;
		
		Iterator<Integer> it = statusDone.keySet().iterator();
		while(it.hasNext()){
			  Integer ii = it.next();
			  boolean b = statusDone.get(ii);
			  // Any entry that is false keeps the loop waiting; true is the only value run stores.
			  if(!b)
				  return true;
		  }
		
		return false;
	}
	
	
	
	
	/**
	 * Classe interna che lancia il tester in un thread
	 */
	public class ConversionThread extends Thread{
		
		String file;
		int threadNum;
		
		public ConversionThread(int threadNum, String file){
			this.file = file;
			this.threadNum = threadNum;
		}
		
		public void run() {
			super.run();

	
			ConverterTesterIRA14 tester = new ConverterTesterIRA14(file);
	        
			Map<String, Map<String,String>> fornitura = tester.convertiDaXMLaMAP(tester.getCodiceFornitura(),new File(file));
			
			Iterator<String> it = fornitura.keySet().iterator();
			while(it.hasNext()){
				String rec = it.next();
				logger.info("Analizzando "+rec);
				Map<String,String> map = fornitura.get(rec);
				logger.info(map.toString());
				
				// The header record "#A" is skipped; every other record is expected to carry field
				// #B002.
				if(!rec.equals("#A"))
					if(map.get("#B002")==null){
						System.out.println("Attenzione perdita del campo #B002");
					}
				
			}
	        
	        // Marks this thread as finished; statusWorking counts these entries.
	        synchronized (MultiThreadConverterTester.class) {
	        	status.put(this.threadNum, true);
	        }
	        logger.info("Thread "+this.threadNum+" done..");
	        
	        System.gc();
	        
		}
		
	}
	
	
	/**
	 * Metodo di utilità per la copia di un file
	* @param source
	* @param dest
	* @throws IOException
	*/
	private static void copyFileUsingFileStreams(File source, File dest)
	throws IOException {
	InputStream input = null;
	OutputStream output = null;
	try {
	input = new FileInputStream(source);
	output = new FileOutputStream(dest);
	byte[] buf = new byte[1024];
	int bytesRead;
	// Stops when read returns -1 at end of stream.
	while ((bytesRead = input.read(buf)) > 0) {
	output.write(buf, 0, bytesRead);
	}
	} finally {
	// The input is closed before the output; if closing the input throws, the output is left open.
	if (input != null)
	input.close();
	if (output != null)
	output.close();
	}
	}

}
