/*
 * Reads line-based input one tuple at a time and turns each tuple into a Dichiarativo. A tuple is
 * a run of consecutive lines whose key fields, cut at fixed positions by ChiaveRecord, are equal.
 * It ends at a line starting with the tuple-start prefix or at a key change. The line that ended
 * it is held back and opens the next tuple. Subclasses supply the key layout, line reading,
 * validation and Dichiarativo construction.
 */
package it.mef.talvalix.isa.a2019.services.ae.elaborazione.records;

import it.mef.talvalix.isa.a2019.lib.isa.chiave.ComponentePosizionaleRecord;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.Dichiarativo;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.Schedario;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public abstract class SchedarioRecord implements Schedario {
	/**
	 * Prefix checked with startsWith on every line after a tuple's first, so a matching line
	 * always opens a new tuple.
	 */
	private final String mLetteraRecordInizioTupla;
	/**
	 * Line read ahead that belongs to the next tuple; it is null before the first call and once
	 * input ends.
	 */
	private String mUltimoRecordLetto;
	/**
	 * Set to null after closing, so later calls return null at once.
	 */
	protected BufferedReader mReader;
	
	private class Estratto {
		private String ultimoRecordLetto;
		private Tupla tupla;
		
		public Estratto(String ultimoRecordLetto, ChiaveRecord chiaveRecord,
				List<String> records) {
			super();
			this.ultimoRecordLetto = ultimoRecordLetto;
			this.tupla = new Tupla(chiaveRecord, records);
		}
	}

	
	public SchedarioRecord(String letteraRecordInizioTupla, InputStream fis) throws IOException {
		super();
		
		mLetteraRecordInizioTupla = letteraRecordInizioTupla;
		
		mReader = new BufferedReader(new InputStreamReader(fis));
	}

	@Override
	public Dichiarativo dichiarativoSuccessivo() throws Exception {
		if (mReader == null)
			return null;
		
		Dichiarativo dichiarativo = null;
		
		Estratto estratto = estraiTupla(mUltimoRecordLetto, mReader);
		
		if (estratto != null) {
			mUltimoRecordLetto = estratto.ultimoRecordLetto;
			Tupla tupla = estratto.tupla;
			
			// Validation runs before construction, so an exception from verificaTupla ends the
			// call before any Dichiarativo is built.
			verificaTupla(tupla);
			dichiarativo = creaDichiarativo(tupla);
		}
		
		// A null look-ahead means the input ended with this tuple, so the reader is closed now and
		// the next call returns null.
		if ((mUltimoRecordLetto == null) && (mReader != null)) {
			mReader.close();
			mReader = null;
		}
		
		return dichiarativo;
	}
	
	/**
	 * Raggruppa i record consecutivi con la stessa chiave, fino a un record di inizio tupla
	 * o a un cambio di chiave; il record che interrompe la tupla viene restituito per la lettura successiva.
	 */
	private Estratto estraiTupla(String ultimoRecordLetto, BufferedReader reader) throws IOException {
		ChiaveRecord chiaveRecord = null;
		List<String> recordsTupla = new ArrayList<String>();
		
		String recordLetto = null;
		
		// The held-back line already ended the previous tuple and becomes this tuple's first line.
		if (ultimoRecordLetto != null)
			recordLetto = ultimoRecordLetto;
		else
			recordLetto = readLine(reader);
		
		if (recordLetto == null)
			return null;
		
		recordsTupla.add(recordLetto);
		
		List<ComponentePosizionaleRecord> listaComponentiChiave = getListaComponentiChiave(); 
		
		// This key, from the tuple's first line, is what every later line is compared against.
		chiaveRecord = new ChiaveRecord(listaComponentiChiave, recordLetto);
		
		recordLetto = readLine(reader);
		
		while (recordLetto != null) {
			if (recordLetto.startsWith(mLetteraRecordInizioTupla)) {
				Estratto estratto = new Estratto(recordLetto, chiaveRecord, recordsTupla);
				
				return estratto;
			}
			
			ChiaveRecord chiaveRecordTemp = new ChiaveRecord(listaComponentiChiave, recordLetto);
			
			// Example: for key values X, X, Y with no start prefix, the tuple holds the two X
			// lines and the Y line becomes the look-ahead.
			if (!chiaveRecordTemp.uguale(chiaveRecord)) {
				Estratto estratto = new Estratto(recordLetto, chiaveRecord, recordsTupla);
				
				return estratto;
			}
			recordsTupla.add(recordLetto);
			
			recordLetto = readLine(reader);
		}
		
		// Input ended inside the tuple; the null look-ahead tells the caller to close the reader.
		return new Estratto(null, chiaveRecord, recordsTupla);
	}
	protected abstract List<ComponentePosizionaleRecord> getListaComponentiChiave();
	protected abstract String readLine(BufferedReader reader) throws IOException;
	
	protected abstract Dichiarativo creaDichiarativo(Tupla tupla);
	protected abstract void verificaTupla(Tupla tupla) throws Exception;
}
