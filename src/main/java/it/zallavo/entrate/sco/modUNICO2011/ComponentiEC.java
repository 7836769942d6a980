/*
 * Copies four values from the EC section into columns 001 to 004 of one RF row. The values are the
 * column 002 fields of the last rows of sections one, two and three, and of the row after section
 * three. Each value is written to its RF field and then compared with that field. A mismatch
 * raises diagnostic 1017, or 5508 in assistance mode, where nothing is written.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Riga;

public class ComponentiEC extends Riga {

	protected int rc;
	protected int ultima_riga_sez1 ;
	protected int ultima_riga_sez2 ;
	protected int ultima_riga_sez3 ;

	public ComponentiEC(ContenutoDocumento doc, String quadro, int nRiga,
				        int ultima_riga_sez1, int ultima_riga_sez2, int ultima_riga_sez3, int rc) {
		super(doc, quadro, nRiga);		
		this.ultima_riga_sez1 = ultima_riga_sez1;
		this.ultima_riga_sez2 = ultima_riga_sez2;
		this.ultima_riga_sez3 = ultima_riga_sez3;
		this.rc = rc;
	}

	protected void liquidaComponente() {
		String diagn = "1017";
		String RFcol1 = "001";
		String RFcol2 = "002";
		String RFcol3 = "003";
		String RFcol4 = "004";
		// in assistenza (salvo rc 4) si usa la diagnostica 5508 e i campi non vengono sovrascritti
		if( Costanti.ASSISTENZA && (rc != 4) )
			diagn = "5508";		
		String colonna = "002";		
		String codice = "RF" + Util.formNum(3, nRiga) + RFcol1 + "00000001";
		long calcolato = L("EC" + Util.formNum(3, ultima_riga_sez1) + colonna + "00000001");
		// Without the write, the comparison below reports any declared value that differs from the
		// EC value instead of replacing it.
		if(!diagn.equals("5508")){
			inserisciCampo(codice, calcolato);
		}
		if (L(codice) != calcolato)
			DIA(Costanti.BLOCCANTE_NO_BP, diagn, codice, S(codice), calcolato);
		
		codice = "RF" + Util.formNum(3, nRiga) + RFcol2 + "00000001";
		calcolato = L("EC" + Util.formNum(3, ultima_riga_sez2) + colonna + "00000001");
		if(!diagn.equals("5508")){
			inserisciCampo(codice, calcolato);
		}
		if (L(codice) != calcolato)
			DIA(Costanti.BLOCCANTE_NO_BP, diagn, codice, S(codice), calcolato);

		codice = "RF" + Util.formNum(3, nRiga) + RFcol3 + "00000001";
		calcolato = L("EC" + Util.formNum(3, ultima_riga_sez3 ) + colonna + "00000001");
		if(!diagn.equals("5508")){
			inserisciCampo(codice, calcolato);
		}
		if (L(codice) != calcolato)
		DIA(Costanti.BLOCCANTE_NO_BP, diagn, codice, S(codice), calcolato);

		codice = "RF" + Util.formNum(3, nRiga) + RFcol4 + "00000001";
		// Column 004 reads the row numbered ultima_riga_sez3 + 1, just past section three, not a
		// separate section bound.
		calcolato = L("EC" + Util.formNum(3, ultima_riga_sez3+1 ) + colonna + "00000001");
		if(!diagn.equals("5508")){
			inserisciCampo(codice, calcolato);
		}
		if (L(codice) != calcolato)
			DIA(Costanti.BLOCCANTE_NO_BP, diagn, codice, S(codice), calcolato);
	}
}
