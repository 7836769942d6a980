package it.zallavo.talvalix.isa.common.main.reader.isaspecifico;

import it.zallavo.talvalix.isa.common.main.utility.VariabiliUtility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Classe che recupera i dati relativi a un contribuente da un Database implementato come un file csv.
 * I dati di tutti i contribuenti relativi a uno specifico Isa e anno sono salvati su un unico file.
 * I file sono {codIsa}_{anno}.csv e {codIsa}_{anno}.desc per i tipi di dato
 *
 */
public class ReaderCsvAsDatabase {

	String pathDir;
	String codIsa;
	String nomeTabella;
	String nomeFile;
	String nomeFileHeader;
	String headers;
	String types;
	List<String> listaHeaders;
	List<String> listaTypes;
	private final String separator=";";
	
	/**
	 * @param pathDir
	 *            directory dei file csv
	 * @param codiceIsa
	 *            codice Isa
	 * @param anno
	 *            anno
	 */
	public ReaderCsvAsDatabase(String pathDir, String codiceIsa, String anno) {
		this.pathDir=pathDir;
		this.codIsa=codiceIsa;
		// Example: codice "AG55U" with anno "2019" gives table AG55U_2019, files AG55U_2019.csv
		// and AG55U_2019.desc.
		this.nomeTabella=codiceIsa+"_"+anno;
		this.nomeFile=nomeTabella+".csv";
		this.nomeFileHeader=nomeTabella+".desc";
		// codIsa is cleared right after assignment, so the field is always empty once constructed.
		this.codIsa="";
		this.leggiHeaders();
	}
	
	/**
	 * Metodo che restituisce i dati associati al contribId, attività economica e anno di dichiarazione
	 * @param contribId
	 * @param anno
	 * @param codiceAttivita
	 * @return le righe trovate
	 */
	public List<Map<String, Object>> select(String contribId, String anno, String codiceAttivita){
		List<Map<String, Object>> out=new ArrayList<Map<String, Object>>();
		Map<String, Object> map=new HashMap<String, Object>();
		try {
		    Class.forName("org.relique.jdbc.csv.CsvDriver");
		    Properties props=new Properties();
		    props.put("separator", ";");
		    props.put("suppressHeaders", "true");
		    // The header line and types come from the .desc file, because suppressHeaders treats
		    // every csv line as data.
		    props.put("headerline", headers);
		    props.put("columnTypes", types);
		    Connection conn=DriverManager.getConnection("jdbc:relique:csv:"+pathDir,props);
		    // The table name is concatenated into the query; only the three filter values are
		    // bound parameters.
		    PreparedStatement stmt=conn.prepareStatement("SELECT * FROM "+nomeTabella+" WHERE contrib_id = ?  AND atecofin07_cod = ? AND anno_dic = ? ");
		    // contrib_id and anno_dic are declared Double in the .desc, so they are bound as
		    // numbers; non-numeric input throws NumberFormatException.
		    stmt.setDouble(1, new Double(contribId).doubleValue());
		    stmt.setString(2, codiceAttivita);
		    stmt.setDouble(3, Double.parseDouble(anno));
		    ResultSet result=stmt.executeQuery();
		      while(result.next()) {
		    	  map=new HashMap<String, Object>();
		    	  for(int i=0; i<listaHeaders.size(); i++){
		    		  String key = listaHeaders.get(i);
		    		  String type = listaTypes.get(i);
		    		  // Columns are read by name in .desc order and stored upper-cased; the type
		    		  // entry is not used here.
		    		  Object valore = VariabiliUtility.convertiValorePerCalcolo(result.getString(key));
			    	  map.put(key.toUpperCase(), valore);
		    	  }
		    	  out.add(map);
		      }
		      // The connection is closed only when no exception occurs; on SQLException an empty
		      // or partial list is returned.
		      conn.close();
		    } catch (ClassNotFoundException e) {
		      e.printStackTrace();
		    } catch (SQLException e) {
		      e.printStackTrace();
		    }
		    return out;
	  }

	
	/**
	 * Legge il file .desc e costruisce l'intestazione e i tipi delle colonne.
	 */
	private void leggiHeaders() {
		StringBuffer head = new StringBuffer();
		StringBuffer type = new StringBuffer();
		listaHeaders = new ArrayList<String>();
		listaTypes = new ArrayList<String>();
		try (BufferedReader br = new BufferedReader(new FileReader(pathDir+File.separator+nomeFileHeader))) {
		    String line="";
		    boolean primo=true;
		    while ((line = br.readLine()) != null) {
		       // process the line.
		    	line = line.trim().replaceAll(" ", "");
		    	// A line without a tab makes rigaSplit[1] throw ArrayIndexOutOfBoundsException.
		    	String[] rigaSplit = line.split("\t");
		    	if(!primo){
		    		// Headers are separated with ";" and types with ","; both lists stay aligned
		    		// by position.
		    		head.append(";");
		    		type.append(",");
		    	}
		    	head.append(rigaSplit[0].trim()); listaHeaders.add(rigaSplit[0].trim());
		    	// Only varchar types become String; every other type becomes Double.
		    	if(rigaSplit[1].trim().startsWith("varchar")){
		    		type.append("String"); listaTypes.add("String");
		    	}else{
		    		type.append("Double"); listaTypes.add("Double");
		    	}
		    	primo = false;
		    }
		} catch (IOException e) {
			e.printStackTrace();
		}
		// If the .desc file is missing, both strings stay empty and both lists stay empty.
		headers=head.toString();
		types=type.toString();
	}
	
}
