package it.zallavo.entrate.sfe.xml.converter.tester;

import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.ModelloLiquidazione;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.sfe.debugging.v2.MapDebugger;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.sfe.modIRA.ModelloIRA16;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RecordTesterIRA16 extends ConverterTesterIRA16 {
	
	public static void main(String[] args) {
		new RecordTesterIRA16().execute();
	}
	
	@Override
	protected String getFile() {
		return "D:/ENG-SCO/Modelli/IRA16/anomalie/record mancanti server/piatto.txt";
	}
	
	@Override
	public void execute() {
		String file = getFile();
		String codiceFornitura = getCodiceFornitura();
		BufferedReader reader = null;
		String recordA = null;
		List<String> recB = new ArrayList<String>();
		List<String> recI = new ArrayList<String>();
		try {
			reader = new BufferedReader(new FileReader(file));
			recordA = reader.readLine();
			String line = reader.readLine();
			while (line != null) {
				// An empty line makes charAt throw; reading stops in the catch, and the records
				// read so far are still used.
				char first = line.charAt(0);
				switch (first) {
				case 'B':
					recB.add(line);
					break;
				case 'I':
					recI.add(line);
					break;
				default:
					break;
				}
				line = reader.readLine();
			}
			} catch (Exception e) {
				e.printStackTrace();
		} finally {
			try {
				reader.close();
			} catch (IOException e) {
				
			}
		}
			
		try {
			Map<String, Map<String, String>> fornitura = new LinkedHashMap<String, Map<String,String>>();
			Map<String, String> intestazioneMap = new LinkedHashMap<String, String>();
			RecordParser recordAParser = new RecordParser(recordA);
			// Split by the record A layout, as the model splits its own copy of the record.
			recordAParser.load(codiceFornitura + "_reca.res");
			// Record A fields are keyed "A" plus the formNum of their position, counted from 1.
			intestazioneMap.putAll(fromRecordParserToMap(recordAParser, "A"));
			fornitura.put("#A", intestazioneMap);
			
			for(int i=0;i<recB.size();i++){ 
				String recordB =recB.get(i);
				String recordI =recI.get(i);
				ModelloLiquidazione modello = new  ModelloIRA16();
				// Takes the first three characters of the code: "IRA16" gives "IRA".
				modello.setTipoModello(codiceFornitura.substring(0,3));
				modello.riempiControlli();
				// The v4 model's field checks write through its trace (diagnostics beside the input).
				modello.setNomeDGN(file + ".dgn");
				modello.getDiagnostici().setInf(new Information(modello.getAnnoPresentazione()));
				
			
				RecordParser recordBParser = new RecordParser(recordB);
				modello.setRecordA(new RecordParser(recordA));
				modello.riempiRecordA();
				modello.setTipoFornitore(modello.AI(4));
				
				modello.setRecordB(recordBParser);
				modello.riempiRecordB();
				modello.riempiDichiarazione(recordI,89);
				
				Map<String, String> dichiarazioneMap = new LinkedHashMap<String, String>();
				dichiarazioneMap.put("UID",Util.formNum(5, i+1));
				// The parser enumerated here is the one the model received, so it is read after
				// riempiRecordB has run.
				dichiarazioneMap.putAll(fromRecordParserToMap(recordBParser,"#B"));
				// Added last, so any declaration code that matches a UID or "#B" key overwrites
				// that entry.
				dichiarazioneMap.putAll(fromDichiarazioneToMap(modello.getDichiarazione()));
				fornitura.put(dichiarazioneMap.get("UID"), dichiarazioneMap);
				MapDebugger md  = new MapDebugger(dichiarazioneMap, codiceFornitura,"_test" + System.currentTimeMillis());
				md.write();
				System.out.println(modello.getDichiarazione());
			}
	
			
		 // Runs only when no exception came up above; the output name is the input path plus
		 // "converted.xml".
		 convertiDaMAPaXML(codiceFornitura, fornitura, new File(file + "converted.xml"), false);
		}catch (Exception e) { e.printStackTrace();}
		
	}

	/**
	 * Collects each Campo as code to value; a duplicate code keeps its first slot but holds the
	 * last value.
	 */
	private static Map<? extends String, ? extends String> fromDichiarazioneToMap(Dichiarazione dichiarazione) {
		Map<String,String> dichiarazioneMap = new LinkedHashMap<String, String>();
		Enumeration<?> dicEnum = dichiarazione.elements();
		Campo currCampo =null;
		while(dicEnum.hasMoreElements())
		{
			currCampo = (Campo)dicEnum.nextElement();
			dichiarazioneMap.put(currCampo.getCodice(), currCampo.getValore());
		}
		return dichiarazioneMap;
	}

	/**
	 * Keys are the prefix plus the formNum of a counter starting at 1, so the second element under
	 * "#B" gets "#B" + Util.formNum(3, 2); each pair is also printed.
	 */
	private static Map<? extends String, ? extends String> fromRecordParserToMap(RecordParser b, String prefix) {
		Map<String,String> dichiarazioneMap = new LinkedHashMap<String, String>();
		int counter = 1;
		for(Enumeration<?> data = b.elements(); data.hasMoreElements();)
		{
			Object value =data.nextElement();
			String  campo = prefix+Util.formNum(3, counter);
			System.out.println(campo+"="+value);
			dichiarazioneMap.put(campo, value.toString());
			counter ++;
		}
		return dichiarazioneMap;
	}
}
