/*
 * Moves a declaration between two layouts that differ in how many rows each quadro holds per
 * module. ordinario2Mini and mini2Ordinario rewrite each affected quadro through
 * cambiaMolteplicita, which renumbers field codes into new rows and modules. The Dichiarazione and
 * RecordParser passed in are changed in place. ordinario2Mini also drops quadri, columns and rows
 * and clears record positions 32 to 36, while mini2Ordinario refills those positions from the tax
 * code at position 2. invalidaMini removes one field code per quadro and writes "2" to three fixed
 * codes.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

import java.util.Vector;

public class ConvertiDic {

	private Dichiarazione dich;
	private RecordParser recb;
	
	private String codiceAN = "AN99999900000001";
	private String codiceRN = "MN99999900000001";
	private String codiceRX = "MX99999900000001";
	
	public ConvertiDic(Dichiarazione _dich, RecordParser _recb) {
		dich = _dich;
		recb = _recb;
	}
	
	public void cambiaMolteplicita(String quadro, int molteplicitaIniziale, int molteplicitaFinale) {
		cambiaMolteplicita(quadro,1,molteplicitaIniziale,molteplicitaFinale);
	}
	
	/**
	 * Each field's row is turned into an absolute position across modules, then split by the new
	 * multiplicity and offset back by primaRiga. Example: going from 3 to 7, module 2 row 2 gives
	 * absolute position 5, so it becomes module 1 row 5. The quadro is deleted first and every
	 * field is re-added under its new code.
	 */
	public void cambiaMolteplicita(String quadro, int primaRiga, int molteplicitaIniziale, int molteplicitaFinale) {
		Vector<Campo> v = dich.ricavaCampoDaQuadro(quadro);
		dich.eliminaQuadro(quadro);
		for (Campo c:v) {
			int m = Integer.parseInt(c.getNumModello());
			int r = Integer.parseInt(c.getRiga())-primaRiga+1;
			int rigaAssoluta = ((m-1)*molteplicitaIniziale) + r;
			int moduloNuovo = ((rigaAssoluta-1) / molteplicitaFinale)+1;
			int rigoNuovo = (rigaAssoluta % molteplicitaFinale)==0?molteplicitaFinale:(rigaAssoluta % molteplicitaFinale);
			dich.addField(new Campo(quadro+Util.formNum(3,rigoNuovo+primaRiga-1)+c.getColonna()+Util.formNum(8,moduloNuovo),c.getValore()));
		}
	}
	
	/**
	 * The remapping is the same, but only rows from primaRiga to ultimaRigaIniziale move; other
	 * rows are re-added unchanged. This lets the RC and RP calls below run twice on one quadro:
	 * the second call finds the rows the first one placed outside its range and leaves them alone.
	 */
	public void cambiaMolteplicita(String quadro, int primaRiga, int ultimaRigaIniziale,int molteplicitaIniziale, int molteplicitaFinale) {
		Vector<Campo> v = dich.ricavaCampoDaQuadro(quadro);
		dich.eliminaQuadro(quadro);
		for (Campo c:v) {
			int m = Integer.parseInt(c.getNumModello());
			int rigaCampo = Integer.parseInt(c.getRiga());
			if (rigaCampo<=ultimaRigaIniziale && rigaCampo>=primaRiga) {
				int r = rigaCampo-primaRiga+1;
				int rigaAssoluta = ((m-1)*molteplicitaIniziale) + r;
				int moduloNuovo = ((rigaAssoluta-1) / molteplicitaFinale)+1;
				int rigoNuovo = (rigaAssoluta % molteplicitaFinale)==0?molteplicitaFinale:(rigaAssoluta % molteplicitaFinale);
				dich.addField(new Campo(quadro+Util.formNum(3,rigoNuovo+primaRiga-1)+c.getColonna()+Util.formNum(8,moduloNuovo),c.getValore()));
			}
			else {
				dich.addField(c);
			}
		}
	}
	
	public void mini2Ordinario() {
		//Quadro FA
		cambiaMolteplicita("FA",3,4,2,4);
		//Quadro RA
		cambiaMolteplicita("RA",1,3,3,7);
		//Quadro RB
		cambiaMolteplicita("RB",1,3,3,6);
		//Quadro RC
		cambiaMolteplicita("RC",1,2,2,3);
		cambiaMolteplicita("RC",7,7,1,2);
		//Quadro RP
		cambiaMolteplicita("RP",41,45,5,7);
		cambiaMolteplicita("RP",61,62,2,4);
		//Inizializziamo l'anagrafica
		inizializzaAnagrafica();
	}
	
	/**
	 * Inizializza l'anagrafica (quadro A) in base alle informazioni
	 * nel codice fiscale
	 */
	private void inizializzaAnagrafica() {
		String cf = recb.prendiValore(2);
		try {
			 CF cfUtil=new CF(cf);
	        int annoDich = 2011;
	        // vogliamo mettere il secolo in base all'età
	        int d = annoDich-Integer.parseInt("19"+CF.getAnno(cf));
	        // The century is chosen from an age measured against 2011. Year 85 gives 2011 - 1985 =
	        // 26, so the date gets 1985; year 05 gives 106, which is over 100, so the date gets
	        // 2005.
	        recb.impostaValore(CF.getGiorno(cf)+CF.getMese(cf)+(d<=100?"19":"20")+CF.getAnno(cf), 34);
	        recb.impostaValore(CF.getSesso(cf), 35);
	        // Positions 32 and 33 are filled only when the CF check returns 0 and the cadastral
	        // code maps to a non-null pair.
	        if (cfUtil.getCfCodiceRitorno()== 0 && cfUtil.getCfCodiceRitorno()!= 9)
	        {
		        String codiceCatastaleNascita = CF.getCodiceCatastale(cf);
		        String[] provCom = ComuniProvincia.getComProvDaCodCat(codiceCatastaleNascita);
		        if (provCom!=null) {
		        	recb.impostaValore(provCom[0], 32);
		        	recb.impostaValore(provCom[1], 33);
		        }
	        }
		} catch (Exception e) {
			// Any failure is printed and swallowed, so positions set before the failure keep their
			// new values.
			e.printStackTrace();
		}
	}
	
	public void ordinario2Mini() {
		//Quadro FA
		cambiaMolteplicita("FA",3,6,4,2);
		//Quadro RA
		cambiaMolteplicita("RA",1,7,7,3);
		//Quadro RB
		cambiaMolteplicita("RB",1,6,6,3);
		//Quadro RC
		cambiaMolteplicita("RC",1,3,3,2);
		cambiaMolteplicita("RC",7,8,2,1);
		//Quadro RP
		cambiaMolteplicita("RP",41,47,7,5);
		// MP rows are compressed with the same figures as RP here, though mini2Ordinario has no
		// matching MP call.
		cambiaMolteplicita("MP",41,47,7,5);
		cambiaMolteplicita("RP",61,64,4,2);
		cambiaMolteplicita("MP",61,64,4,2);
		//Quadri non previsti nel Mini
		dich.eliminaQuadro("CR");
		dich.eliminaQuadro("RM");
		dich.eliminaQuadro("RT");
		dich.eliminaQuadro("AC");
		dich.eliminaQuadro("RW");
		dich.eliminaQuadro("CS");
		//Eliminazione di colonne
		// - Quadro RA: colonne 6,7,9
		eliminaColonne("RA", new int[]{6,7,9});
		// - Quadro RB: colonne 7,15
		eliminaColonne("RB", new int[]{7,15});
		// - Quadro RB: rigo 11
		dich.eliminaQuadroRiga("RB","011");
		// - Quadro RB: rigo 23
		dich.eliminaQuadroRiga("RB","023");
		// - Quadro RP: eliminazione rigo 002
		dich.eliminaQuadroRiga("RP","002");
		// - Quadro RP: eliminazione campo RP005001
		dich.eliminaCampo(new Campo("RP00500100000001","0"));
		// - Quadro RP: eliminazione rigo 006
		dich.eliminaQuadroRiga("RP","006");
		// Eliminiamo l'anagrafica
		recb.impostaValore("", 32);
		recb.impostaValore("", 33);
		recb.impostaValore("", 34);
		recb.impostaValore("", 35);
		recb.impostaValore("", 36);
	}
	
	public void invalidaMini() {
		String[] quadri = {"FA","RA","RB","RC","RL","RP"};
		for (int i=0; i<quadri.length; i++)
			dich.eliminaCampo(new Campo(quadri[i]+"99999900000001",""));
		dich.scriviValoreCampo(codiceAN, "2");
		dich.scriviValoreCampo(codiceRN, "2");
		dich.scriviValoreCampo(codiceRX, "2");
	}
	
	/**
	 * Column numbers are compared in three-digit form, so 6 matches column "006".
	 */
	private void eliminaColonne(String quadro, int[] col) {
		Vector<Campo> v = dich.ricavaCampoDaQuadro(quadro);
		for (Campo c:v) {
			for (int i=0; i<col.length; i++)
				if (c.getColonna().equals(Util.formNum(3,col[i])))
					dich.eliminaCampo(c);
		}
	}

	public Dichiarazione getDichiarazione() {
		return dich;
	}

	public void setDichiarazione(Dichiarazione dich) {
		this.dich = dich;
	}

	public RecordParser getRecb() {
		return recb;
	}

	public void setRecb(RecordParser recb) {
		this.recb = recb;
	}
	
}
