/*
 * Converts semicolon-separated rate and relief source files into derived key=value resource files,
 * and reads such derived files back as maps keyed by region code. The main entry first checks the
 * header line of the rate source through load; only if that passes does it run each generator in
 * turn. Each generator copies the source's first line unchanged to its outputs and rewrites the
 * remaining rows. The generators share no state: each opens and closes its own reader and writers
 * and reports an I/O failure by returning false. The getMappa methods read classpath resources
 * with the same names as the generated files and skip their first line.
 */
package it.zallavo.entrate.sfe.utility;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import it.zallavo.entrate.dic.common.v5.CheckedBufferedReader;
import it.zallavo.entrate.dic.common.v5.CheckedBufferedReaderOld;
import it.zallavo.entrate.dic.common.v5.CheckedBufferedReaderUTF8;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.resources.v5.ResourceLoader;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Has only static methods and no fields, so calls need no setup beyond the files or resources they
 * read being present.
 */
public class ElaboraAliquote {
	
	
	/**
	 * Checks the rate source file, then regenerates the derived files from it and from the relief
	 * source in a fixed order; nothing is generated when the check fails.
	 */
	public static void main(String[] args) {
		
		// Stays true only if load throws neither an IOException nor a RuntimeException; the
		// wrapping RuntimeException that load throws on a bad header lands in the second catch.
		boolean marchioValido=true;
		try {
			load("D:\\Git-prod\\AgenziaDelleEntrate\\2020\\modIRA\\TelemIRA\\src\\main\\resources\\it\\finanze\\entrate\\sco\\resources\\v3\\IRA20_Aliquote.res");
		} catch (IOException e) {
			marchioValido=false;
		} catch (RuntimeException e) {
			marchioValido=false;
		}
		System.out.println("MarchioValido: "+marchioValido);
		
		// Each generator below opens its target without append, so running main again replaces
		// earlier output instead of adding to it.
		if(marchioValido) {
			
			generaFileAliquote("D:\\Git-prod\\AgenziaDelleEntrate\\2020\\modIRA\\TelemIRA\\src\\main\\resources\\it\\finanze\\entrate\\sco\\resources\\v3\\IRA20_Aliquote.res",
					"D:\\Git-prod\\AgenziaDelleEntrate\\2020\\modIRA\\TelemIRA\\src\\main\\resources\\it\\zallavo\\entrate\\sco\\resources\\v3\\IRA20_aliquoteRegione_values.res");
			
			generaFileAliquoteConXX("D:\\Git-prod\\AgenziaDelleEntrate\\2020\\modIRA\\TelemIRA\\src\\main\\resources\\it\\finanze\\entrate\\sco\\resources\\v3\\IRA20_Aliquote.res",
					"D:\\Git-prod\\AgenziaDelleEntrate\\2020\\modIRA\\TelemIRA\\src\\main\\resources\\it\\zallavo\\entrate\\sco\\resources\\v3\\IRA20_aliquoteRegioneXX_values.res");
			
			generaFileAliquoteCampioneDiItalia("D:\\Git-prod\\AgenziaDelleEntrate\\2020\\modIRA\\TelemIRA\\src\\main\\resources\\it\\finanze\\entrate\\sco\\resources\\v3\\IRA20_Aliquote.res",
					"D:\\Git-prod\\AgenziaDelleEntrate\\2020\\modIRA\\TelemIRA\\src\\main\\resources\\it\\zallavo\\entrate\\sco\\resources\\v3\\IRA20_aliquoteCampioneDiItalia_values.res");
			
			generaFilesAgevolazioni("D:\\Git-prod\\AgenziaDelleEntrate\\2020\\modIRA\\TelemIRA\\src\\main\\resources\\it\\finanze\\entrate\\sco\\resources\\v3\\IRA20_Agevolazioni.res", 
					"D:\\Git-prod\\AgenziaDelleEntrate\\2020\\modIRA\\TelemIRA\\src\\main\\resources\\it\\finanze\\entrate\\sco\\resources\\v3\\IRA20_codiciDeduzione.res",
			    	"D:\\Git-prod\\AgenziaDelleEntrate\\2020\\modIRA\\TelemIRA\\src\\main\\resources\\it\\finanze\\entrate\\sco\\resources\\v3\\IRA20_codiciDetrazione.res",
			    	"D:\\Git-prod\\AgenziaDelleEntrate\\2020\\modIRA\\TelemIRA\\src\\main\\resources\\it\\finanze\\entrate\\sco\\resources\\v3\\IRA20_codiciCredito.res");
			
			generaFileAiuti("D:\\Git-prod\\AgenziaDelleEntrate\\2020\\modIRA\\TelemIRA\\src\\main\\resources\\it\\finanze\\entrate\\sco\\resources\\v3\\IRA20_Aliquote.res", 
					"D:\\Git-prod\\AgenziaDelleEntrate\\2020\\modIRA\\TelemIRA\\src\\main\\resources\\it\\finanze\\entrate\\sco\\resources\\v3\\codiciRegioneSenza0.res",
					"D:\\Git-prod\\AgenziaDelleEntrate\\2020\\modIRA\\TelemIRA\\src\\main\\resources\\it\\finanze\\entrate\\sco\\resources\\v3\\codiciRegioneAiuti.res");
			
			generaFileAliquoteAiuti("D:\\Git-prod\\AgenziaDelleEntrate\\2020\\modIRA\\TelemIRA\\src\\main\\resources\\it\\finanze\\entrate\\sco\\resources\\v3\\IRA20_Aliquote.res",
					"D:\\Git-prod\\AgenziaDelleEntrate\\2020\\modIRA\\TelemIRA\\src\\main\\resources\\it\\zallavo\\entrate\\sco\\resources\\v3\\IRA20_aliquoteAiutiRegione_values.res");
			
			generaFileAgevolazioniAiuti("D:\\Git-prod\\AgenziaDelleEntrate\\2020\\modIRA\\TelemIRA\\src\\main\\resources\\it\\finanze\\entrate\\sco\\resources\\v3\\IRA20_Agevolazioni.res",
					"D:\\Git-prod\\AgenziaDelleEntrate\\2020\\modIRA\\TelemIRA\\src\\main\\resources\\it\\zallavo\\entrate\\sco\\resources\\v3\\IRA20_agevolazioniAiutiRegione_values.res");
			
		}else {
			System.out.println("Marchio non valido");
		}
		
		
		
	}

	/**
	 * Rewrites each data row "region;code;rate;..." as "region;code=rate", zero-padding
	 * single-digit region codes after copying the header line. For example the row "7;A1;3.9"
	 * becomes "07;A1=3.9", which getMappaAliquote later splits into key "07" and value "A1=3.9".
	 * Fields after the third are ignored.
	 */
	public static boolean generaFileAliquote(String csvFile, String fileOutput) {
		 
    	BufferedReader in = null;
        BufferedWriter out = null;
		String line = "";
        String cvsSplitBy = ";";
        
        try {
        	
            // The output is opened before the input, so it is created or emptied even when the
            // input cannot be opened and the method returns false.
            out = new BufferedWriter(new FileWriter(fileOutput, false));
            in = new BufferedReader(new FileReader(csvFile));

            // The header line is copied as is, so the derived file starts with the same line that
            // load checks on the source.
            out.write(in.readLine()+"\n");
            
            while ((line = in.readLine()) != null ) {

                // split drops trailing empty fields, so a row needs three non-empty leading
                // fields; otherwise reading index 2 throws ArrayIndexOutOfBoundsException, which
                // is not caught in this method.
                String[] aliquote = line.split(cvsSplitBy);
                String codRegione=aliquote[0];
                // Pads only codes below 10 written without a leading zero: "7" becomes "07", while
                // "07" and "12" pass unchanged. A non-numeric code makes parseInt throw
                // NumberFormatException, which also leaves this method.
                if(Integer.parseInt(codRegione)<10 && !codRegione.startsWith("0")) {
                	codRegione="0".concat(codRegione);
                }
                
                String codAliquota=aliquote[1];
                String aliquota=aliquote[2];

                out.write(codRegione+";"+codAliquota+"="+aliquota+"\n");

            }
            
            System.out.println("File aliquote IRA20_aliquoteRegione_values.res generato con successo dentro la cartella dei file di risorsa");
            
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(out!=null) {
            	try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
            }
        }
        
        // Reached only after finally has closed the writer, which flushes the buffered lines to
        // disk.
        return true;
       
    }
	
	/**
	 * Keeps only rows whose fifth field contains "AIUTI" and writes them as "region;code=rate".
	 * Unlike generaFileAliquote, it does not pad the region code, so "7;A1;3.9;x;AIUTI" yields
	 * "7;A1=3.9".
	 */
	public static boolean generaFileAliquoteAiuti(String csvFile, String fileOutput) {
		 
    	BufferedReader in = null;
        BufferedWriter out = null;
		String line = "";
        String cvsSplitBy = ";";
        
        try {
        	
            out = new BufferedWriter(new FileWriter(fileOutput, false));
            in = new BufferedReader(new FileReader(csvFile));

            out.write(in.readLine()+"\n");
            
            while ((line = in.readLine()) != null ) {

                String[] aliquote = line.split(cvsSplitBy);
                String codRegione=aliquote[0];
                
                String codAliquota=aliquote[1];
                String aliquota=aliquote[2];

                // The length test guards only the read of index 4, so rows with three or four
                // fields are skipped rather than failing. Because contains is used, a fifth field
                // such as "AIUTI2" also passes, while generaFileAiuti uses an exact match on the
                // same field.
                if(aliquote.length>4 && aliquote[4].contains("AIUTI")) {
                	out.write(codRegione+";"+codAliquota+"="+aliquota+"\n");
                }

            }
            
            System.out.println("File aliquote IRA20_aliquoteAiutiRegione_values.res generato con successo dentro la cartella dei file di risorsa");
            
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(out!=null) {
            	try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
            }
        }
        
        return true;
       
    }
	
	/**
	 * Applies the same filter to the relief source, with the marker in the fourth field, writing
	 * "region;code=description" with the region code unpadded.
	 */
	public static boolean generaFileAgevolazioniAiuti(String csvFile, String fileOutput) {
		 
    	BufferedReader in = null;
        BufferedWriter out = null;
		String line = "";
        String cvsSplitBy = ";";
        
        try {
        	
            out = new BufferedWriter(new FileWriter(fileOutput, false));
            in = new BufferedReader(new FileReader(csvFile));

            out.write(in.readLine()+"\n");
            
            while ((line = in.readLine()) != null ) {

                String[] agevolazioni = line.split(cvsSplitBy);
                String codRegione=agevolazioni[0];
                
                String codAgevolazione=agevolazioni[1];
                String descrizione=agevolazioni[2];

                // The length test guards the read of index 3, so rows with exactly three fields
                // are skipped instead of throwing.
                if(agevolazioni.length>3 && agevolazioni[3].contains("AIUTI")) {
                	out.write(codRegione+";"+codAgevolazione+"="+descrizione+"\n");
                }

            }
            
            System.out.println("File aliquote IRA20_agevolazioniAiutiRegione_values.res generato con successo dentro la cartella dei file di risorsa");
            
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(out!=null) {
            	try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
            }
        }
        
        return true;
       
    }
	
	/**
	 * Writes the same rows as generaFileAliquote, but before the first row of each padded region
	 * code it adds a placeholder "region;XX=XX". For rows "7;A1;..", "7;A2;.." and "8;B1;.." the
	 * output is "07;XX=XX", "07;A1=..", "07;A2=..", "08;XX=XX", "08;B1=..".
	 */
	public static boolean generaFileAliquoteConXX (String csvFile, String fileOutput) {
		 
    	BufferedReader in = null;
        BufferedWriter out = null;
		String line = "";
        String cvsSplitBy = ";";
        // Records the padded codes that already have a placeholder. It is a set, not a comparison
        // with the previous row, so a region that reappears after other regions gets no second
        // placeholder.
        Set<String> regioni = new HashSet<String>();
        
        try {
        	
            out = new BufferedWriter(new FileWriter(fileOutput, false));
            in = new BufferedReader(new FileReader(csvFile));

            out.write(in.readLine()+"\n");
            
            while ((line = in.readLine()) != null ) {

                String[] aliquote = line.split(cvsSplitBy);
                String codRegione=aliquote[0];
                
                if(Integer.parseInt(codRegione)<10 && !codRegione.startsWith("0")) {
                	codRegione="0".concat(codRegione);
                }
                
                // The check runs on the padded code, so "7" and "07" count as the same region.
                if(!regioni.contains(codRegione)) {
                	out.write(codRegione+";"+"XX"+"="+"XX"+"\n");
                	regioni.add(codRegione);
                }
                
                String codAliquota=aliquote[1];
                String aliquota=aliquote[2];

                out.write(codRegione+";"+codAliquota+"="+aliquota+"\n");

            }
            
            System.out.println("File aliquote IRA20_aliquoteRegioneXX_values.res generato con successo dentro la cartella dei file di risorsa");
            
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(out!=null) {
            	try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
            }
        }
        
        return true;
       
    }
	
	/**
	 * Writes only rows whose region field is "10", as "code=code - rate", then ends with a fixed
	 * "XX=XX - XX" entry. For example "10;A1;3.9" becomes "A1=A1 - 3.9"; the region itself is not
	 * written.
	 */
	public static boolean generaFileAliquoteCampioneDiItalia (String csvFile, String fileOutput) {
		 
    	BufferedReader in = null;
        BufferedWriter out = null;
		String line = "";
        String cvsSplitBy = ";";
        
        try {
        	
            out = new BufferedWriter(new FileWriter(fileOutput, false));
            in = new BufferedReader(new FileReader(csvFile));

            out.write(in.readLine()+"\n");
            
            while ((line = in.readLine()) != null ) {

                String[] aliquote = line.split(cvsSplitBy);
                String codRegione=aliquote[0];
                
                String codAliquota=aliquote[1];
                String aliquota=aliquote[2];

                // A plain string comparison with no padding or parsing, so "010" or " 10" does not
                // match.
                if(codRegione.equals("10")) {
                	out.write(codAliquota+"="+codAliquota+" - "+aliquota+"\n");
                }

            }
            
            // Written without a trailing newline, so when the method completes normally this entry
            // is the file's last line.
            out.write("XX=XX - XX");
            
            System.out.println("File aliquote IRA20_aliquoteCampioneDiItalia_values.res generato con successo dentro la cartella dei file di risorsa");
            
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(out!=null) {
            	try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
            }
        }
        
        return true;
       
    }
	
	/**
	 * Splits one relief source into three files by the prefix of the second field: "DEDU" rows go
	 * to fileDeduzioni, "DETR" rows to fileDetrazioni and "CRED" rows to fileCrediti. Rows with
	 * any other prefix are dropped. Each line written is "region;lastChar=code" with the region
	 * zero-padded, so "7;DEDU3;text" becomes "07;3=DEDU3".
	 */
	public static boolean generaFilesAgevolazioni (String csvFile, String fileDeduzioni, String fileDetrazioni, String fileCrediti) {
		
		
    	BufferedReader in = null;
        BufferedWriter outDedu = null;
        BufferedWriter outDetr = null;
        BufferedWriter outCred = null;
		String line = "";
        String cvsSplitBy = ";";
        Set<String> regioni = new HashSet<String>();
        
        try {
        	
        	// All three outputs are opened, and so emptied, before the source is read; an
        	// IOException at a later step leaves partial content in each.
        	outDedu = new BufferedWriter(new FileWriter(fileDeduzioni, false));
            outDetr = new BufferedWriter(new FileWriter(fileDetrazioni, false));
            outCred = new BufferedWriter(new FileWriter(fileCrediti, false));
        	
            in = new BufferedReader(new FileReader(csvFile));
        	
        	// The single header line is read once and written to each of the three outputs.
        	String marchio = in.readLine();

            //Scrivo il marchio all'interno di ogni singolo file
        	outDedu.write(marchio+"\n");
        	outDetr.write(marchio+"\n");
        	outCred.write(marchio+"\n");
            
            while ((line = in.readLine()) != null ) {

                String[] agevolazioni = line.split(cvsSplitBy);
                String codRegione=agevolazioni[0];
                
                if(Integer.parseInt(codRegione)<10 && !codRegione.startsWith("0")) {
                	codRegione="0".concat(codRegione);
                }
                
                // The prefixes are tested in this order and the branches exclude each other, so a
                // row reaches at most one output.
                if(agevolazioni[1].startsWith("DEDU")) {
                	String codDeduzione=agevolazioni[1];
                	String descDeduzione = agevolazioni[2];
                	// Only the last character of the code becomes the key, so "DEDU3" and "DEDU13"
                	// both give "3". startsWith has already ensured the code is at least four
                	// characters long, so substring cannot go out of range.
                	outDedu.write(codRegione+";"+codDeduzione.substring(codDeduzione.length()-1)+"="+codDeduzione+"\n");
                }else if(agevolazioni[1].startsWith("DETR")) {
                	String codDetrazione=agevolazioni[1];
                	String descDetrazione = agevolazioni[2];
                	outDetr.write(codRegione+";"+codDetrazione.substring(codDetrazione.length()-1)+"="+codDetrazione+"\n");
                }else if(agevolazioni[1].startsWith("CRED")) {
                	String codCredito=agevolazioni[1];
                	String descCredito = agevolazioni[2];
                	outCred.write(codRegione+";"+codCredito.substring(codCredito.length()-1)+"="+codCredito+"\n");
                }
                
            }
            
            System.out.println("File IRA20_codiciDeduzione.res generato con successo dentro la cartella dei file di risorsa");
            System.out.println("File IRA20_codiciDetrazione.res generato con successo dentro la cartella dei file di risorsa");
            System.out.println("File IRA20_codiciCredito.res generato con successo dentro la cartella dei file di risorsa");
            
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(outDedu!=null) {
            	try {
            		outDedu.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
            }
            if(outDetr!=null) {
            	try {
            		outDetr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
            }
            if(outCred!=null) {
            	try {
            		outCred.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
            }
        }
        
        return true;
       
    }
	
	/**
	 * Lists the regions that have at least one "AIUTI" row in the rate source, writing each as
	 * "region=description", with the description looked up in regioniFile. The region list is
	 * loaded into a map first, so the lookup table is complete before any output line is written.
	 */
	public static boolean generaFileAiuti (String csvFile, String regioniFile, String fileAiuti) {
		
		
    	BufferedReader in = null;
        BufferedWriter outAiuti = null;
        BufferedReader listaRegioni = null;
		String line = "";
        // The delimiter starts as "=" for the region list and is switched to ";" before the rate
        // rows are split.
        String cvsSplitBy = "=";
        new ArrayList<String>();
        
        try {
        	
        	outAiuti = new BufferedWriter(new FileWriter(fileAiuti, false));
            in = new BufferedReader(new FileReader(csvFile));
            listaRegioni = new BufferedReader(new FileReader(regioniFile));
            
            Map<String, String> regioniMap = new HashMap<String, String>();

            // The first line of the region list is skipped, so the map holds only data rows; a
            // later row with the same code replaces an earlier one.
            listaRegioni.readLine(); // scarto riga iniziale
            
            while((line=listaRegioni.readLine())!=null) {
            	String[] infoRegione=line.split(cvsSplitBy);
                String codRegione=infoRegione[0];
                String descRegione=infoRegione[1];
                regioniMap.put(codRegione, descRegione);
            }
            
            cvsSplitBy = ";";
            Set<String> codRegioneGiaInseriti = new HashSet<String>();
        	
        	String marchio = in.readLine();

            //Scrivo il marchio all'interno del file
        	outAiuti.write(marchio+"\n");
            
            while ((line = in.readLine()) != null ) {

                String[] aiuti = line.split(cvsSplitBy);
                
                // Uses an exact match on the fifth field, unlike the contains test in
                // generaFileAliquoteAiuti, so the two methods can select different rows.
                if(aiuti.length>4 && aiuti[4].equals("AIUTI")) {
                	String codRegione=aiuti[0];
                	
                	// Set.add returns true only the first time a code is seen, so each region is
                	// written once, in order of first appearance. The codes are not zero-padded,
                	// so the keys in regioniFile must have the same form as the raw codes in the
                	// rate file.
                	if(codRegioneGiaInseriti.add(codRegione)) {
                		outAiuti.write(codRegione+"="+regioniMap.get(codRegione)+"\n");
                	}
                }
            }
            
            System.out.println("File codiciRegioneAiuti.res generato con successo dentro la cartella dei file di risorsa");
            
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(outAiuti!=null) {
            	try {
            		outAiuti.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
            }
            
            if(listaRegioni!=null) {
            	try {
            		listaRegioni.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
            }
        }
        
        return true;
       
    }
	
	/**
	 * Reads the resource "codiciRegioneAiuti.res", which has the same name main gives to the
	 * output of generaFileAiuti. It maps each region code to the last space-separated word of its
	 * description. If an IOException occurs, it returns whatever was read before it, possibly an
	 * empty map.
	 */
	public static Map<String, String> getMappaRegioniAiuti() {
		
		InputStream is=ResourceLoader.class.getResourceAsStream("codiciRegioneAiuti.res");
		BufferedReader listaRegioni = null;
		String line = "";
        String cvsSplitBy = "=";
        Map<String, String> regioniConAiuti= new HashMap<String, String>();

        try {
        	
            listaRegioni = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            
            listaRegioni.readLine(); // scarto riga iniziale
            
            while((line=listaRegioni.readLine())!=null) {
            	String[] infoRegione=line.split(cvsSplitBy);
                String codRegione=infoRegione[0];
                String descRegione=infoRegione[1];
                // lastIndexOf returns -1 when there is no space, so substring(0) keeps the whole
                // description; "07=Alpha Beta" gives "Beta", and a description ending in a space
                // gives an empty string.
                int inizio = descRegione.lastIndexOf(" ");
                regioniConAiuti.put(codRegione, descRegione.substring(inizio+1));
            }
            
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            
        } catch (IOException e) {
            e.printStackTrace();
            
        } finally {
            
            if(listaRegioni!=null) {
            	try {
            		listaRegioni.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
            }
        }
        
        return regioniConAiuti;
	}
	
	
	/**
	 * Checks only the first line of the file. It must count as a comment line for the chosen
	 * reader, and the text after its first character must parse as a long. The file is read once
	 * into memory to pick the decoder, then reopened by that reader. Any RuntimeException from the
	 * check is logged and rethrown as a new RuntimeException naming the file, while an IOException
	 * passes through unchanged. synchronized makes concurrent calls on the class run one at a
	 * time.
	 */
	public static synchronized void load(String fileName) throws IOException, RuntimeException {
		
		final boolean firstLine = false;
		
		int numControlliRes = 0;
		int i = 0;
		InputStream fileStream = new FileInputStream(fileName);
        
        if (fileStream == null){
        	LiquidazioneLogger.info("******** ERRORE: " + fileName + ": non trovato!!  ********");
        }
		// These bytes serve only the encoding test below; the chosen reader then opens the file
		// again from its start.
		byte[] bbuf = new byte[fileStream.available()];

		fileStream.read(bbuf);
		fileStream.close();
		CheckedBufferedReader ckReader;
		// Util.isUTF8 picks which reader decodes the file; both are CheckedBufferedReader, so
		// readResourceCheckCode handles either the same way.
		if (Util.isUTF8(bbuf)){
			ckReader = new CheckedBufferedReaderUTF8(new FileInputStream(fileName));
		} else {
			ckReader = new CheckedBufferedReaderOld(new FileInputStream(fileName));				
		}	
		
		try {
			long resCode = 0;
			// A non-numeric code throws NumberFormatException, which is a RuntimeException, so it
			// is caught below and wrapped in the same way as a missing header.
			resCode = readResourceCheckCode(ckReader); // read marchio 
					
			return; // controlli superati

	} catch (RuntimeException e) {
			LiquidazioneLogger.error("******** ERRORE: " + fileName + " ********" + e, e);
            // The original exception is logged with its stack trace just above; the new one
            // carries the file name and the original message.
            throw new RuntimeException("Errore nella struttura del file "+fileName+":\n" + e.getMessage()+" "+String.valueOf(i));            
        }	
	} 
	
    /**
     * Reads one line and returns the number after its first character. For a comment line whose
     * first character is followed by " 12345", it returns 12345, because the remainder is trimmed
     * before parsing.
     */
    private static long readResourceCheckCode(CheckedBufferedReader ckReader) throws IOException{
    	
    	final String line = ckReader.readLine();

    	// isCommentLine decides whether the line is acceptable; a rejected line throws a
    	// RuntimeException, which load then wraps with the file name.
    	if (! ckReader.isCommentLine(line)) {
    		throw new RuntimeException("marchio di controllo assente o errato");
    	}
		// Marchio di controllo
		return Long.parseLong(line.substring(1).trim());
    	}
	
	
	/**
	 * Reads "IRA20_aliquoteRegione_values.res" and keys each line by the text before the first
	 * ";". The value is the second field, which for lines written by generaFileAliquote is
	 * "code=rate". ArrayListMultimap keeps every value for a region in file order, duplicates
	 * included, and entries read before an IOException are still returned.
	 */
	public static Multimap<String,String> getMappaAliquote() {
		
		Multimap<String,String> map = ArrayListMultimap.create();
		
		BufferedReader in = null;
		String line = "";
        String cvsSplitBy = ";";
		
		// getResourceAsStream resolves the name relative to the package of ResourceLoader, so the
		// file must sit in that package's resources to be found.
		InputStream is=ResourceLoader.class.getResourceAsStream("IRA20_aliquoteRegione_values.res");
		
		try {
        	
            in = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));

            // Skips the header line the generators copied from the source.
            in.readLine(); //skip prima riga
            
            while ((line = in.readLine()) != null ) {

                // A line without ";" splits into one field, and reading index 1 then throws
                // ArrayIndexOutOfBoundsException, which is not caught here.
                String[] aliquote = line.split(cvsSplitBy);
                String codRegione=aliquote[0];
                String aliquota=aliquote[1];
                map.put(codRegione, aliquota);
            }
            
            
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
		
		return map;
	}
	
	/**
	 * Uses the same reading scheme for "IRA20_codiciDetrazione.res", so the line "07;3=DETR3"
	 * gives key "07" and value "3=DETR3".
	 */
	public static Multimap<String,String> getMappaDetrazioni() {
		
		Multimap<String,String> map = ArrayListMultimap.create();
		
		BufferedReader in = null;
		String line = "";
        String cvsSplitBy = ";";
		
		InputStream is=ResourceLoader.class.getResourceAsStream("IRA20_codiciDetrazione.res");
		
		try {
        	
            in = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));

            in.readLine(); //skip prima riga
            
            while ((line = in.readLine()) != null ) {

                String[] detrazioni = line.split(cvsSplitBy);
                String codRegione=detrazioni[0];
                String detrazione=detrazioni[1];
                map.put(codRegione, detrazione);
            }
            
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
		
		return map;
	}
	
	/**
	 * Same scheme for "IRA20_codiciDeduzione.res"; the values keep the "lastChar=code" form
	 * written by generaFilesAgevolazioni, so "DEDU3" and "DEDU13" under one region stay as two
	 * separate values.
	 */
	public static Multimap<String,String> getMappaDeduzioni() {
		
		Multimap<String,String> map = ArrayListMultimap.create();
		
		BufferedReader in = null;
		String line = "";
        String cvsSplitBy = ";";
		
		InputStream is=ResourceLoader.class.getResourceAsStream("IRA20_codiciDeduzione.res");
		
		try {
        	
            in = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));

            in.readLine(); //skip prima riga
            
            while ((line = in.readLine()) != null ) {

                String[] deduzioni = line.split(cvsSplitBy);
                String codRegione=deduzioni[0];
                String deduzione=deduzioni[1];
                map.put(codRegione, deduzione);
            }
            
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
		
		return map;
	}
	
	/**
	 * Same scheme for "IRA20_codiciCredito.res", with zero-padded region codes as keys and
	 * "lastChar=code" values.
	 */
	public static Multimap<String,String> getMappaCrediti() {
		
		Multimap<String,String> map = ArrayListMultimap.create();
		
		BufferedReader in = null;
		String line = "";
        String cvsSplitBy = ";";
		
		InputStream is=ResourceLoader.class.getResourceAsStream("IRA20_codiciCredito.res");
		
		try {
        	
            in = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));

            in.readLine(); //skip prima riga
            
            while ((line = in.readLine()) != null ) {

                String[] crediti = line.split(cvsSplitBy);
                String codRegione=crediti[0];
                String credito=crediti[1];
                map.put(codRegione, credito);
            }
            
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
		
		return map;
	}
	
	/**
	 * Reads the file that main has generaFileAliquoteAiuti write. Its keys are the unpadded region
	 * codes, so "7" and "07" are distinct keys here, unlike in getMappaAliquote.
	 */
	public static Multimap<String,String> getMappaAiutiRegione() {
		Multimap<String,String> map = ArrayListMultimap.create();
		
		BufferedReader in = null;
		String line = "";
        String cvsSplitBy = ";";
		
		InputStream is=ResourceLoader.class.getResourceAsStream("IRA20_aliquoteAiutiRegione_values.res");
		
		try {
        	
            in = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));

            in.readLine(); //skip prima riga
            
            while ((line = in.readLine()) != null ) {

                String[] aiuti = line.split(cvsSplitBy);
                String codRegione=aiuti[0];
                String aliquota=aiuti[1];
                map.put(codRegione, aliquota);
            }
            
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
		
		return map;
	}
	
	/**
	 * Reads the file main has generaFileAgevolazioniAiuti write. Values are "code=description" and
	 * keys are unpadded region codes.
	 */
	public static Multimap<String,String> getMappaAiutiAgevolazioniRegione() {
		Multimap<String,String> map = ArrayListMultimap.create();
		
		BufferedReader in = null;
		String line = "";
        String cvsSplitBy = ";";
		
		InputStream is=ResourceLoader.class.getResourceAsStream("IRA20_agevolazioniAiutiRegione_values.res");
		
		try {
        	
            in = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));

            in.readLine(); //skip prima riga
            
            while ((line = in.readLine()) != null ) {

                // A description that itself contains ";" is cut at that character, so only the
                // text before it stays in the value.
                String[] aiuti = line.split(cvsSplitBy);
                String codRegione=aiuti[0];
                String agevolazione=aiuti[1];
                map.put(codRegione, agevolazione);
            }
            
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
		
		return map;
	}
	
	
	
	
}
