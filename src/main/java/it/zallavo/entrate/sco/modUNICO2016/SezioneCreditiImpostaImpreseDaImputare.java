/*
 * Checks a section of credit rows, each made of a credit code (column 001), a year of formation
 * (002) and an amount (003), against the RU section and, for the GC section, against GN. The
 * constructor fills codici_credito_RU with the admitted codes and the RU row range for each.
 * liquidaComponente walks every module and row, checks the three columns, records the years seen
 * for each code in codici_trovati to catch repeats, and runs RigaCreditoAnno on the row. When the
 * section is GC it ends with controllaConCreditoGN.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.resources.v4.Controlli;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class SezioneCreditiImpostaImpreseDaImputare extends Sezione {
	
	/**
	 * Maps each admitted credit code to the first and last RU row where it is looked for; a code
	 * absent from this map is rejected with 1012.
	 */
	Hashtable <String, int[]> codici_credito_RU = new Hashtable <String, int[]> ();
	String dataFine;
	/**
	 * Years already met for each credit code, filled while modules and rows are scanned in order.
	 */
	Hashtable<String, Vector<String>> codici_trovati = new Hashtable<String, Vector<String>>();

	private void controllaConCreditoGN() {
		String diagn = "5466";
		// Diagnostic 5468 replaces 5466 only in assistance mode and only when rc is not 4.
		if (d.getInf().ASSISTENZA && rc != 4)
			diagn = "5468";
	
		for (int m = 1; m <= doc.dich.maxModuliDaQuadro("GN"); m++) {
			String modello = Util.formNum(8, m);
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello("GN", riga, modello)) {
					// Codice credito
					inserisciCampo("GC" + riga + codice_credito + modello, S("GN" + riga + codice_credito + modello));
					controllaUguaglianza("GC" + riga + codice_credito + modello, D("GN" + riga + codice_credito + modello),
							d.getInf().BLOCCANTE_NO_BP);
					// Anno di formazione
					inserisciCampo("GC" + riga + anno + modello, S("GN" + riga + anno + modello));
					controllaUguaglianza("GC" + riga + anno + modello, D("GN" + riga + anno + modello),
							d.getInf().BLOCCANTE_NO_BP);
					// Importo
					String codice = "GN" + riga + importo + modello;
					// The GN amount may not exceed the GC amount of the first GC row with the same
					// code and year; when no such row exists the limit is 0, so any positive GN
					// amount is reported.
					long calcolato = restituisciCreditoGC(S("GC" + riga + codice_credito + modello), L("GC" + riga + anno + modello));
					if (L(codice) > calcolato) {
						DIA(rc, diagn, "GC" + riga + importo, Util.format(calcolato), L(codice));
					}
				}
			}
		}
	}

	/**
	 * Scans modules in order and rows in range, and returns column 003 of the first present GC row
	 * whose column 001 equals codiceCredito and whose column 002 equals anno, else 0.
	 */
	private long restituisciCreditoGC(String codiceCredito, long anno) {
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modello = Util.formNum(8, m);
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)
						&& S("GC" + riga + "001" + modello).equals(codiceCredito)
						&& L("GC" + riga + "002" + modello) == anno)
					return L("GC" + riga + "003" + modello);
			}
		}
		return 0;
	}

	private boolean cercaAnno(Vector<String> anni, String anno) {
		Enumeration<String> lista = anni.elements();
		String annoLista = "";
		while (lista.hasMoreElements()) {
			annoLista = lista.nextElement();
			if (annoLista.equals(anno))
				return true;
		}
		return false;
	}
	
	private boolean esisteCodiceRU(String codice) {
		int[] righe = codici_credito_RU.get(codice);
		if (righe == null)
			return false;
		// A range of several rows, or a single row 64 or 86, is accepted if any RU row in it
		// exists in any module; any other single row needs the code itself in column 001 of that
		// row.
		if (righe[0] != righe[1] || righe[0] == 64 || righe[0] == 86)
			return trovataSezioneRU(righe[0], righe[1]);
		else
			return trovatoCodiceRU(codice, righe[0]);
	}
	
	private boolean trovataSezioneRU(int primaRiga, int ultimaRiga) {
		int maxModRU = doc.dich.maxModuliDaQuadro("RU");
		String modello = "";
		String riga = "";
		for (int m = 1; m <= maxModRU; m++) {
			modello = Util.formNum(8, m);
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello("RU", riga, modello))
					return true;
			}	
		}
		return false;	
	}
	
	private boolean trovatoCodiceRU(String codice, int r) {
		int maxModRU = doc.dich.maxModuliDaQuadro("RU");
		String modello = "";
		String riga = Util.formNum(3, r);
		for (int m = 1; m <= maxModRU; m++) {
			modello = Util.formNum(8, m);
			if (codice.equals(S("RU" + riga + "001" + modello)))
				return true;
		}
		return false;
	}
	

	@Override
	protected void liquidaComponente() {
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modello = Util.formNum(8, m);
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					// protettivi
					String codice = quadro + riga +  codice_credito + modello;
					// A missing code skips only the code checks; the year, RigaCreditoAnno and
					// amount checks still run.
					if (!doc.dich.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					else {
					// controlli interni
						if (codici_credito_RU.get(S(codice)) == null) // non e' un codice credito valido per imputare
						DIA(d.getInf().CONFERMA, "1012", codice, S(codice));
					else { 
						// When RU is absent only 5563 is raised, because the lookup in RU is
						// skipped.
						if (!doc.dich.esisteQuadro("RU")) // manca il quadro RU
						DIA(d.getInf().CONFERMA, "5563", codice, S(codice));
					  if (doc.dich.esisteQuadro("RU") && !esisteCodiceRU(S(codice))) // il codice credito non è presente nella sezione
						DIA(d.getInf().CONFERMA, "5565", codice, S(codice));
						// The first row with a code stores its year; a later row with the same
						// code and a year already stored gets diagnostic 5564.
						Vector<String> anni = codici_trovati.get(S(codice));
						if (anni == null) {
							anni = new Vector<String>();
							anni.addElement(S(quadro + riga + anno + modello));
							codici_trovati.put(S(codice), anni);
						} else {
							if (cercaAnno(anni, S(quadro + riga + anno + modello)))
								DIA (16, "5564", codice, S(codice));
							else {
								anni.addElement(S(quadro + riga + anno + modello));
								codici_trovati.put(codice, anni);
							}
						}
					}	
					}
					codice = quadro + riga +  anno + modello;
					// A year of 0 counts as missing, and a year beyond the reference year plus one
					// is invalid; for example, a reference year of 2015 rejects 2017.
					if (L(codice) == 0)
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					else if (L(codice) > d.getInf().getAnnoRiferimento() + 1)
						DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));
					// liquida la riga dell'anno
					int anno_riferimento = Integer.parseInt(this.dataFine.substring(4,8));    
					Riga riga_credito_anno = new RigaCreditoAnno(d, doc, quadro, r, m,anno_riferimento); 
					riga_credito_anno.liquida();
					codice = quadro + riga + importo + modello;
					if (L(codice) == 0)
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}
			}
		}
		if (quadro.equals("GC"))
			controllaConCreditoGN();
	}

	/**
	 * Column codes of the credit code, year and amount, joined with quadro, row and module to form
	 * field keys.
	 */
	String codice_credito = "001";
	String anno = "002";
	String importo = "003";
	
	/**
	 * Severity of the GN amount check; it is 0 when the seven-argument constructor is used.
	 */
	int rc;
	
	public SezioneCreditiImpostaImpreseDaImputare(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
			int ultimaRiga, int rc, String dataFine) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.rc = rc;
		this.dataFine = dataFine;
		initCodiciCreditoDaImputare();
	}
	
	/**
	 * Looks up the constraint of the given field in the controls of the current model and turns it
	 * into an array through Util.getVincoli. If loading throws IOException, the stack trace is
	 * printed and null is passed on.
	 */
	private String[] getValoriPossibili(String codice) {
	  String vincolo = null;
	  try{
	     Controlli controlli = BaseTelem.getInstance().getControlli(d.getInf().getNomeModello(),"");
	     vincolo = controlli.getVincoli(codice);
	  }catch(IOException e){
	     e.printStackTrace();
	  }
	  return Util.getVincoli(vincolo);
	}

	private void initCodiciCreditoDaImputare() {
		// Every code admitted by the constraint of field RU001001 shares this one array, rows 1 to
		// 12. The five fixed codes are put afterwards, so they replace any equal key from that
		// list.
		int[] sezioneI = { 1, 12 };
		String codici[] = getValoriPossibili("RU001001");
		for( int i = 0; i < codici.length; i++ ){
			String codice = codici[i];
		    codici_credito_RU.put(codice, sezioneI);
		}
		
		codici_credito_RU.put("23", new int[] { 21, 28 });
		codici_credito_RU.put("62", new int[] { 41, 53 });
		codici_credito_RU.put("76", new int[] { 31, 37 });
		codici_credito_RU.put("99", new int[] { 401, 407 });
		codici_credito_RU.put("C6", new int[] { 501, 505 });
	}

	public SezioneCreditiImpostaImpreseDaImputare(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
			int ultimaRiga, String dataFine) {
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, 0, dataFine);
	}

}
