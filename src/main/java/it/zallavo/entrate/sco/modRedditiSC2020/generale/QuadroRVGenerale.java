/*
 * Builds at construction the tree of sections that checks form RV. It holds one reconciliation
 * section for rows 1 to 9, then, for each module, an addable section I (rows 10 to 32), an addable
 * section II (rows 33 to 65) and two section III blocks (rows 68 to 71 and 72 to 75). Detail
 * sections hang under their addable parent rather than under the form, and several take the
 * parent's isAggiungibile flag. While building, the constructor also raises diagnostics 1016 and
 * 3797 from field values.
 */
package it.zallavo.entrate.sco.modRedditiSC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2020.SezioneAggiungibile;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.RV.OpStraordinarieAvanzo;
import it.zallavo.entrate.sco.modRedditi2020.RV.OpStraordinarieDatiOperazione;
import it.zallavo.entrate.sco.modRedditi2020.RV.OpStraordinarieDatiSocieta;
import it.zallavo.entrate.sco.modRedditi2020.RV.OpStraordinarieDisavanzo;
import it.zallavo.entrate.sco.modRedditi2020.RV.OpStraordinariePatrimonioNetto_CapitaleSociale;
import it.zallavo.entrate.sco.modRedditi2020.RV.OpStraordinarieRiserveFondiAltriDati;
import it.zallavo.entrate.sco.modRedditi2020.RV.SezioneRiconciliazione;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modRedditiSC2020.OpStraordinariePerditeFiscali;
import it.zallavo.entrate.sco.modRedditiSC2020.OpStraordinarieRetrodatazioneInteressiPassivi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Quadro RV: the sections are built and added in the constructor, one set for each module.
 */
public class QuadroRVGenerale extends LiquidazioneGenerale {

	public QuadroRVGenerale(Trace d, ContenutoDocumento doc,String quadroDaLiquidare,String modello) {
		super(d, doc, "RV", quadroDaLiquidare);		
		// Added once, outside the module loop, and given the module count itself.
		Sezione sez = new SezioneRiconciliazione(d, doc, getNumMaxMod(), 1, 9);
		this.aggiungi(sez);
		
		// Modules are numbered from 1; with a count of zero only the reconciliation section is
		// added.
		for(int m=1; m<=getNumMaxMod(); m++) {

			// ------------------------------------------------------------------------- 
			// sezione I		
			// ------------------------------------------------------------------------- 

			Sezione sezI = new SezioneAggiungibile(d, doc, this.getQuadro(), m, 10, 32);
			this.aggiungi(sezI);
			
			// Sezione I compilata senza dati dell'operazione: errore
			
			if (m==1 && sezI.isAggiungibile && L("RV01000100000001")==0) {
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1016", "RV01000100000001", S("RV01000100000001"));
			}
			
			// The number after the start row is 1 here, 2 in section II and 3 in both section III
			// blocks.
			sez= new OpStraordinarieDatiSocieta(d, doc, this.getQuadro(), m, 10, 1);
			sezI.aggiungi(sez);
			
			sez= new OpStraordinarieDatiOperazione(d, doc, this.getQuadro(), m, 10, sezI.isAggiungibile);
			sezI.aggiungi(sez);

			sez= new OpStraordinariePatrimonioNetto_CapitaleSociale(d, doc, this.getQuadro(), m, 18, sezI.isAggiungibile);
			sezI.aggiungi(sez);
			
			sez=new OpStraordinariePerditeFiscali(d, doc, this.getQuadro(), m, 27, 29);
			sezI.aggiungi(sez);

			sez=new OpStraordinarieRetrodatazioneInteressiPassivi(d, doc, this.getQuadro(), m, 30, 32);
			sezI.aggiungi(sez);
			
			// ------------------------------------------------------------------------- 
			// sezione II		
			// ------------------------------------------------------------------------- 
		
			Sezione sezII = new SezioneAggiungibile(d, doc, this.getQuadro(), m, 33, 65, new int[] {39,40,41,42,44,45,46,47});
			this.aggiungi(sezII);

			sez = new OpStraordinarieDatiSocieta(d, doc, this.getQuadro(), m, 33, 2, sezII.isAggiungibile);
			sezII.aggiungi(sez);
			
			// Both the disavanzo section (37 to 42) and the avanzo section (43 to 47) also receive
			// 33, the value that starts section II's range.
			sez=new OpStraordinarieDisavanzo(d, doc, this.getQuadro(), m, 37, 42, 33);
			sezII.aggiungi(sez);

			sez=new OpStraordinarieAvanzo(d, doc, this.getQuadro(), m, 43, 47, 33);
			sezII.aggiungi(sez);
			
			sez=new OpStraordinarieRiserveFondiAltriDati(d, doc, this.getQuadro(), m, 48);
			sezII.aggiungi(sez);

			sez= new OpStraordinariePerditeFiscali(d, doc, this.getQuadro(), m, 60, 62);
			sezII.aggiungi(sez);
			
			sez=new OpStraordinarieRetrodatazioneInteressiPassivi(d, doc, this.getQuadro(), m, 63, 65);
			sezII.aggiungi(sez);
			
			// ------------------------------------------------------------------------- 
			// sezione III		
			// ------------------------------------------------------------------------- 
			boolean presenza_errata = true;
			// The key is RV010 col 1 plus the module number padded to 8 digits, e.g. module 2
			// gives RV01000100000002. presenza_errata stays true unless RV010 is 1 or both RV010
			// and RV033 are 0, so RV010 at 0 with RV033 at 5 leaves it true.
			if (L("RV010001"+Util.formNum(8, m)) == 1 ||
					(L("RV010001"+Util.formNum(8, m)) == 0  && L("RV033001"+Util.formNum(8, m )) == 0))
				presenza_errata = false;
			// Section III has two blocks, lines 68 to 71 and 72 to 75; each gets its own presence
			// check.
			Sezione sezIII = new SezioneAggiungibile(d, doc, this.getQuadro(), m, 68, 71);
			this.aggiungi(sezIII);

			sez = new OpStraordinarieDatiSocieta(d, doc, this.getQuadro(), m, 68, 3, sezIII.isAggiungibile);
			sezIII.aggiungi(sez);
			// Raised at confirmation level on the first field of the block, so each of the two
			// blocks can report 3797 on its own for the same module.
			if (presenza_errata && sezIII.isAggiungibile)
				DIA(((InfRedditi) d.getInf()).CONFERMA, "3797", "RV068001"+ Util.formNum(8, m), S("RV068001"+ Util.formNum(8, m) ));
			
			// Reusing the variable leaves the first block in place, since that block was already
			// added to the form.
			sezIII = new SezioneAggiungibile(d, doc, this.getQuadro(), m, 72, 75);
			this.aggiungi(sezIII);

			sez = new OpStraordinarieDatiSocieta(d, doc, this.getQuadro(), m, 72, 3, sezIII.isAggiungibile);
			sezIII.aggiungi(sez);
			if (presenza_errata && sezIII.isAggiungibile)
				DIA(((InfRedditi) d.getInf()).CONFERMA, "3797", "RV072001"+ Util.formNum(8, m), S("RV072001"+ Util.formNum(8, m) ));
	 

}
	}
}
