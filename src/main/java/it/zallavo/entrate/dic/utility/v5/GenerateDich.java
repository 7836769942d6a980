package it.zallavo.entrate.dic.utility.v5;

import it.zallavo.entrate.bdf.common.Util;
import it.zallavo.entrate.dic.common.v5.BaseTelem;
import it.zallavo.entrate.dic.common.v5.UtilizzaRisorsaArrayList;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v5.Dichiarazione;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;
import it.zallavo.entrate.dic.resources.v5.Controlli;
import it.zallavo.entrate.dic.resources.v5.ControlliCampo;
import it.zallavo.entrate.dic.resources.v5.RecordParser;

import java.util.Enumeration;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Appoggio per generazione contenuto documento, da dati generici. */
public class GenerateDich {

	public GenerateDich(String codForn) {
		// codForn must hold at least 3 characters: the first 3 are the module code, the rest is
		// the year. A shorter value throws StringIndexOutOfBoundsException.
		caricaRisorse (codForn.substring(0,3),codForn.substring(3));
	}

	private Controlli recBControlli=null;
	/** Controlli della dichiarazione. */
	private Controlli dichControlli=null;


	/** Dimensioni record B. */
	private UtilizzaRisorsaArrayList recBdim;

	/** Crea file telematico. */
	public String creaFileTelematico() {
		// TODO DA DEBUGGARE che passi tutti i controlli
		creaContenutoDocumento();
		return "";
	}

	/** Crea contenuto documento. */
	public ContenutoDocumento creaContenutoDocumento() {
		return creaContenutoDocumento(1);
	}



	/** Crea contenuto documento con maxModuloTot moduli per ogni campo di dichiarazione e controlli record B specifici. */
	public ContenutoDocumento creaContenutoDocumento(int maxModuloTot ) {
		// RECUPERO/COSTRUISCO IL CONTENUTO DEL RECORD B
		Vector<String> resourceData = new Vector<String>();


		// TODO ? LEGGERE IL RECORD B DELLA DICHIARAZIONE DA USARE COME TRACCIATO

		// AL MOMENTO CREO RISORSE AD HOC IN BASE AL FORMATO DEL CAMPO

		Enumeration<?> listaRecordB = recBControlli.elements();
		// recBControlli stays null if loading failed in caricaRisorse, and this line then throws
		// NullPointerException.
		while (listaRecordB.hasMoreElements()) {
			ControlliCampo cc=(ControlliCampo) listaRecordB.nextElement();

			// Each record-B field receives one fixed test value chosen by its formato code;
			// unknown codes get "999".
			if(cc.formato==2) {
				resourceData.add("AAABBB10A10H501B");
			}
			else if(cc.formato==1) {
				resourceData.add("ALFA");
			}
			else if(cc.formato==3) {
				resourceData.add("00000010017");
			}
			else if(cc.formato==12) {
				resourceData.add("00000020016");
			}
			else if(cc.formato==4) {
				resourceData.add("RM");
			}
			else if(cc.formato==15) {
				resourceData.add("MI");
			}
			else if(cc.formato==100) {
				resourceData.add("1");
			}
			else if(cc.formato==10) {
				resourceData.add("222");
			}
			else if(cc.formato==300) {
				resourceData.add("1");
			}
			else if(cc.formato==11) {
				resourceData.add("31122024");
			}
			else if(cc.formato==200) {
				resourceData.add("31122024");
			}

			else  {
				resourceData.add("999");
			}

			LiquidazioneLogger.debug(cc+"");
		}


		// CREO ANCHE UN RECORDPARSER PER TEST
		RecordParser recB= new RecordParser(resourceData);
		Dichiarazione dich=new Dichiarazione();

		if (dichControlli!=null) {
			Map<?, ?> map = dichControlli.getMapData();
			for (Map.Entry<?, ?> entry : map.entrySet()) {
				LiquidazioneLogger.debug("Chiave: " + entry.getKey() + ", Valore: " + entry.getValue());
				int maxModulo=maxModuloTot;
				// Monomodulo fields are written only for module 1, whatever maxModuloTot is.
				if (dichControlli.getMonomodulo(""+entry.getKey())) maxModulo=1;
				// valore di test in base al formato del campo
				if ( ((ControlliCampo)(entry.getValue())).formato==2) {
					for (int i = 1; i <=maxModulo; i++) {
						// Field key is the field code followed by the module number through
						// Util.formNum(8, i), once for each module 1..maxModulo.
						dich.scriviValoreCampo(entry.getKey()+Util.formNum(8, i), "AAABBB10A10H501B");
					}
				} else if ( ((ControlliCampo)(entry.getValue())).formato==1) {
					for (int i = 1; i <=maxModulo; i++) {
						dich.scriviValoreCampo(entry.getKey()+Util.formNum(8, i), "ALFA");
					}
				} else if ( ((ControlliCampo)(entry.getValue())).formato==100) {
					for (int i = 1; i <=maxModulo; i++) {
						dich.scriviValoreCampo(entry.getKey()+Util.formNum(8, i), "111");
					}
				}else if ( ((ControlliCampo)(entry.getValue())).formato==10) {
					for (int i = 1; i <=maxModulo; i++) {
						// metto un codice valido dei righi che sono nei vincoli
						String vinc = dichControlli.getVincoli(""+entry.getKey());
						// When the constraint holds "R(", extractNumber supplies the value. It
						// returns null if the regex finds no match.
						if (vinc.contains("R(")) {
							dich.scriviValoreCampo(entry.getKey()+Util.formNum(8, i), extractNumber(vinc));
						}else {
							String cod =""+entry.getKey();
							// Needs a key of at least 5 characters. Characters 2..4 are used as
							// they stand if they contain a letter, otherwise the number plus 1000,
							// e.g. "002" -> "1002".
							String riga=cod.substring(2,5);
							String val="";
							if(riga.matches(".*[a-zA-Z].*")) {
								val=riga;
							}else {
								val=(1000+Integer.parseInt(cod.substring(2,5)))+"";
							}
							dich.scriviValoreCampo(entry.getKey()+Util.formNum(8, i), val);
						}

					}
				}else if ( ((ControlliCampo)(entry.getValue())).formato==300) {
					for (int i = 1; i <=maxModulo; i++) {
						dich.scriviValoreCampo(entry.getKey()+Util.formNum(8, i), "1");
					}
				}else if ( ((ControlliCampo)(entry.getValue())).formato==200) {
					for (int i = 1; i <=maxModulo; i++) {
						dich.scriviValoreCampo(entry.getKey()+Util.formNum(8, i), "31122024");
					}
				}else if ( ((ControlliCampo)(entry.getValue())).formato==206) {
					for (int i = 1; i <=maxModulo; i++) {
						dich.scriviValoreCampo(entry.getKey()+Util.formNum(8, i), "311224");
					}
				}else if ( ((ControlliCampo)(entry.getValue())).formato==204) {
					for (int i = 1; i <=maxModulo; i++) {
						dich.scriviValoreCampo(entry.getKey()+Util.formNum(8, i), "1224");
					}
				}else if ( ((ControlliCampo)(entry.getValue())).formato==5) {
					for (int i = 1; i <=maxModulo; i++) {
						dich.scriviValoreCampo(entry.getKey()+Util.formNum(8, i), "2024");
					}
				} else {
					for (int i = 1; i <=maxModulo; i++) {
						dich.scriviValoreCampo(entry.getKey()+Util.formNum(8, i), "999");
					}
				}
			}

		}
		ContenutoDocumento contenuto = new ContenutoDocumento(recB, dich);

		return contenuto;

	}



	/** Carica i controlli dalle risorse/resources. */
	private void caricaRisorse(String mod, String anno) {
		// DICHIARAZIONE
		try {
			// This call's result is discarded; the next line repeats the call and keeps that
			// result.
			BaseTelem.getInstance().getControlli(mod,anno);
			dichControlli= BaseTelem.getInstance().getControlli(mod,anno);

		} catch(Exception e) {
			LiquidazioneLogger.error("Errore nel caricamento dei controlli dichiarazione",e);
		}

		// record B
		try {
			recBControlli = BaseTelem.getInstance().getRecordBcontrolli(mod,anno);

			recBdim 				= BaseTelem.getInstance().getRecordBdim(mod,anno);
		} catch(Exception e) {
			LiquidazioneLogger.error("Errore nel caricamento dei controlli record B",e);
		}
	}

	public static String extractNumber(String input) {
        // Definisce l'espressione regolare per catturare il numero all'interno della parentesi
        // Gruppo 1: Cattura il primo carattere '-' o '(' o ','
        // Gruppo 2: Cattura il numero
        // Gruppo 3: Cattura l'eventuale ',' prima della parentesi chiusa
        String regex = "([,-]|\\()(\\d+)(,?\\))";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);

        if (matcher.find()) {
            // Ritorna il numero catturato dal secondo gruppo
            return matcher.group(2);
        }
        return null;
    }

}
