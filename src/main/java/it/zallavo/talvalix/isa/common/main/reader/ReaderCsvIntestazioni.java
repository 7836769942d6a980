/*
 * Reads semicolon-separated text whose first line names the columns. The constructor consumes that
 * header line, and later calls read from the same shared BufferedReader. They return either one
 * row at a time, with values converted through VariabiliUtility under upper-cased keys, or all
 * remaining rows as raw strings under the header names as written. Both methods advance the same
 * reader, so rows returned by one are not seen by the other.
 */
package it.zallavo.talvalix.isa.common.main.reader;

import it.zallavo.talvalix.isa.common.main.utility.VariabiliUtility;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Classe generica per la lettura dei file CSV che presentano l'intestazione
 *
 */
public class ReaderCsvIntestazioni {
	  BufferedReader br;
	  private final String separatore=";";
	  private List<String> nomiColonne;

	  public ReaderCsvIntestazioni(FileReader fileReader) throws IOException {
	    this.br=new BufferedReader(fileReader);
	    nomiColonne=leggiRiga();
	  }
	 
	  private String leggiTestoRiga() throws IOException {
	    return br.readLine();
	  }
	 
	  private List<String> splitRiga(String riga) {
	    // split takes a regex; ";" has no special meaning, and trailing empty fields are kept.
	    String[] tokens=riga.split(this.separatore, -1);
	    return Arrays.asList(tokens);
	  }
	 
	  /**
	   * Returns null at end of input, which is what stops the loop in leggiFileConIntestazioni.
	   */
	  private List<String> leggiRiga() throws IOException {
	    List<String> celle=null;
	    String riga=leggiTestoRiga();
	    if(riga!=null) {
	      celle=splitRiga(riga);
	    }
	    return celle;
	  }

	  public Map<String, Object> leggiDatiRiga() throws IOException {
	    Map<String, Object> out=new HashMap<String, Object>();
	    List<String> listaDati=leggiRiga();
	    // Iterates the header columns, not the row fields, so a row needs at least as many fields
	    // as the header; extra fields are ignored.
	    for(int i=0; i<nomiColonne.size(); i++) {
	      String key=nomiColonne.get(i).toUpperCase();
	      String valoreString=listaDati.get(i);
	      Object valore = VariabiliUtility.convertiValorePerCalcolo(valoreString);
	      out.put(key, valore);
	    }
	    return out;
	  }
	 
	  public List<Map<String, String>> leggiFileConIntestazioni() throws IOException {
	    List<Map<String, String>> out=new ArrayList<Map<String, String>>();
	    Map<String, String> mapRiga=new HashMap<String, String>();
	    // leggi i valori
	    List<String> listRiga=leggiRiga();
	    while(listRiga!=null) {
	      mapRiga=new HashMap<String, String>();
	      for(int i=0; i<nomiColonne.size(); i++) {
	        mapRiga.put(nomiColonne.get(i), listRiga.get(i));
	      }
	      out.add(mapRiga);
	      listRiga=leggiRiga();
	    }
	    return out;
	  }
	}
