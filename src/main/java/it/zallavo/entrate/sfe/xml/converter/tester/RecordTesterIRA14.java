package it.zallavo.entrate.sfe.xml.converter.tester;

import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.ModelloLiquidazione;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.sfe.debugging.v2.MapDebugger;
import it.zallavo.entrate.sfe.modIRA.ModelloIRA14;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Overrides the parent's file and execute so the same supply code is tested from a flat text file
 * instead of XML.
 */
public class RecordTesterIRA14 extends ConverterTesterIRA14 {

	
	public static void main(String[] args) {
		
		new RecordTesterIRA14().execute();
		
	}
	
	
	
	@Override
	protected String getFile() {
		return "D:/ENG-SCO/Modelli/IRA14/anomalie/record mancanti server/piatto.txt";
	}
	
	
	@Override
	public void execute() {
		String file = getFile();
		String codiceFornitura = getCodiceFornitura();
		BufferedReader reader = null;
		
		//Oggetti utilizzati nella creazione del metodo
		String recordA = null;
		List<String> recB = new ArrayList<String>();
		List<String> recI = new ArrayList<String>();
		
		try {
			reader = new BufferedReader(new FileReader(file));
			
			/*
			 * Primo record (recordA)
			 */
			recordA = reader.readLine();
			
			/*
			 * Recupero i record B e I e li inserisco nelle apposite liste
			 */
			String line = reader.readLine();
			char type; // Type del record analizzato
			while(line!=null){
				
				// An empty line makes charAt throw; the exception is printed below and reading
				// stops, keeping the lines gathered so far.
				type = line.charAt(0);
				
				switch (type) {
	            case 'I':
	            	recI.add(line);
	                break;
	            case 'B':
	            	recB.add(line);
	            	break;
	            // Lines of any other type are skipped.
	            default :
	                break;
				}
				
				line = reader.readLine();
			}

		} catch (Exception e) {

			e.printStackTrace();
		}finally {
			try {
				if (reader != null)
					reader.close();
			} catch (IOException e) {}
		}
		
		
		/*
		 * Elaborazione del contenuto del file e creazione del file xml
		 */
		try {
			
			Map<String, Map<String,String>> fornitura = new LinkedHashMap<String, Map<String,String>>();
			Map<String,String> intestazioneMap = new LinkedHashMap<String, String>();
			
			RecordParser recordAParser =  new RecordParser(recordA);
			// Split by the record A layout, as the model splits its own copy of the record.
			recordAParser.load(codiceFornitura + "_reca.res");
			intestazioneMap.putAll(fromRecordParserToMap(recordAParser, "A"));
			
			// The header map goes under "#A", which callers use to tell it apart from declaration
			// entries.
			fornitura.put("#A", intestazioneMap);
			
			
			for (int i = 0; i < recB.size(); i++) {
				String recordB = recB.get(i);
				String recordI = recI.get(i);
				
				
				ModelloLiquidazione modello = new ModelloIRA14();
				// Takes the first three characters of the code, e.g. "IRA14" gives "IRA".
				modello.setTipoModello(codiceFornitura.substring(0, 3));

				modello.riempiControlli();
				// The v4 model's field checks write through its trace (diagnostics beside the input).
				modello.setNomeDGN(file + ".dgn");
				modello.getDiagnostici().setInf(new Information(modello.getAnnoPresentazione()));
				RecordParser recordBParser =  new RecordParser(recordB);
				
				modello.setRecordA(new RecordParser(recordA));
				modello.riempiRecordA();
				modello.setTipoFornitore(modello.AI(4));
				modello.setRecordB(recordBParser);
				modello.riempiRecordB();
				modello.riempiDichiarazione(recordI,89);
				
				
				/*
				 * Conversione di modello in Mappa ...
				 */
				
				Map<String, String> dichiarazioneMap = new LinkedHashMap<String, String>();
				// The UID made from i+1 is also the key in fornitura, so each declaration gets its
				// own entry.
				dichiarazioneMap.put("UID",Util.formNum(5, i+1 ));
				dichiarazioneMap.putAll(fromRecordParserToMap(recordBParser, "#B"));
				// Entries from the declaration are added last, so on a shared key they replace the
				// record B value.
				dichiarazioneMap.putAll(fromDichiarazioneToMap(modello.getDichiarazione()));
				
				fornitura.put(dichiarazioneMap.get("UID"), dichiarazioneMap);
				
				// The suffix uses the current time in milliseconds, so each debug file is named
				// apart from the others unless two are written within the same millisecond.
				MapDebugger debugger = new MapDebugger(dichiarazioneMap, codiceFornitura, "_test"+System.currentTimeMillis());
				debugger.write();
				
				
				System.out.println(modello.getDichiarazione());
			}
			
			// The output path is the input path with "converted.xml" appended, e.g. piatto.txt
			// gives piatto.txtconverted.xml.
			convertiDaMAPaXML( codiceFornitura, fornitura, new File(file+"converted.xml"), false);
			
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}



	//------------------------------------ MAP handling ----------------------------------------]
	private static Map<? extends String, ? extends String> fromDichiarazioneToMap(
			Dichiarazione dichiarazione) {
	
		Map<String,String> dichiarazioneMap = new LinkedHashMap<String, String>();
		
		// Each element is cast to Campo; its code becomes the key, and a repeated code keeps the
		// last value.
		Enumeration dicEnum = dichiarazione.elements();
		Campo currCampo = null;
		while(dicEnum.hasMoreElements()){
			currCampo = (Campo)dicEnum.nextElement();
			dichiarazioneMap.put(currCampo.getCodice(), currCampo.getValore());
		}
		
		
		return dichiarazioneMap;
	}



	private static Map<? extends String, ? extends String> fromRecordParserToMap(
			RecordParser b, String prefix) {
		
		Map<String, String> dichiarazioneMap = new LinkedHashMap<String, String>();
		Enumeration data = b.elements();
		// Keys are positional: the n-th field gets the prefix plus formNum(3, n), starting from n
		// = 1.
		int counter = 1;
		while (data.hasMoreElements()) {
			Object value = data.nextElement();
			String campo = prefix + Util.formNum(3, counter);
			System.out.println(campo+"="+value);
			dichiarazioneMap.put(campo, value.toString());
			counter++;
		}
		return dichiarazioneMap;
	}

	
	



}
