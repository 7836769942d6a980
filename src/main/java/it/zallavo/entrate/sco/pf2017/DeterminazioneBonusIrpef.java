/*
 * Computes the employment income tax bonus for one quadro and row, then writes three amounts: the
 * bonus due, the bonus recognised in the return, and the bonus to give back. The constructor fixes
 * the codes of those three fields. preliquidaComponente zeroes them. liquidaComponente derives the
 * tax base, gross tax, deduction and threshold income, decides eligibility, prorates the amount by
 * days and compares it with the bonus already paid.
 */
package it.zallavo.entrate.sco.pf2017;

import it.zallavo.entrate.sco.calcolo2017.DatiDetrazioniLavoro;
import it.zallavo.entrate.sco.calcolo2017.DatiImpostaLorda;
import it.zallavo.entrate.sco.calcolo2017.DatiLavoroDipAssimilati;
import it.zallavo.entrate.sco.calcolo2017.costanti.RedditiLavoro;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 *  DETERMINAZIONE DEL BONUS IRPEF
 */
public class DeterminazioneBonusIrpef extends Riga implements RedditiLavoro {

	String quadroC;
	/**
	 * Row whose column 001 holds the days used to prorate the bonus over 365.
	 */
	int riga_periodo_lavoro;
	String redditoRiferimentoAgevolazioni;
	String deduzioneAbitazione;
	long sommaRedditi;
	long perdite;
	String codiceBonusSpettante;
	String codiceBonusRiconosciutoDic;
	String codiceRestituzioneBonus;

	public DeterminazioneBonusIrpef( Trace d, ContenutoDocumento doc, 
			String quadro, int riga, String quadroC, int riga_periodo_lavoro,
			String redditoRiferimentoAgevolazioni, String deduzioneAbitazione, 
			long sommaRedditi, long perdite ) {

		super(d, doc, quadro, riga);
		this.quadroC = quadroC;
		this.riga_periodo_lavoro = riga_periodo_lavoro;
		this.redditoRiferimentoAgevolazioni = redditoRiferimentoAgevolazioni;
		this.deduzioneAbitazione = deduzioneAbitazione;
		this.sommaRedditi = sommaRedditi;
		this.perdite = perdite;

		// For RC the three outputs share one row in columns 001, 002 and 003. Otherwise they sit
		// on rows riga, riga+1 and riga+2 of one column: 001 for CD and 002 for any other quadro.
		if (quadroC.equals("RC")) {
			codiceBonusSpettante = quadro+Util.formNum(3, riga)+"001"+"00000001";
			codiceBonusRiconosciutoDic = quadro+Util.formNum(3, riga)+"002"+"00000001";
			codiceRestituzioneBonus = quadro+Util.formNum(3, riga)+"003"+"00000001";
		}
		else {
			String colonna = (quadroC.equals("CD") ? "001" : "002");
			codiceBonusSpettante = quadro+Util.formNum(3, riga)+colonna+"00000001";
			codiceBonusRiconosciutoDic = quadro+Util.formNum(3, riga+1)+colonna+"00000001";
			codiceRestituzioneBonus = quadro+Util.formNum(3, riga+2)+colonna+"00000001";
		}
	}

	@Override
	protected void preliquidaComponente() {
		// The not-eligible branch writes only the restitution field, so the other two keep these
		// zeros.
		inserisciCampo(codiceBonusSpettante, 0.0);
		inserisciCampo(codiceBonusRiconosciutoDic, 0.0);
		inserisciCampo(codiceRestituzioneBonus, 0.0);
	}

	@Override
	protected void liquidaComponente() {

		DatiLavoroDipAssimilati lavoroDip = new DatiLavoroDipAssimilati(doc);
		long sommeImpostaSost = 0;
		// Calcolo imposta Lorda
		for(int m=1;m<=doc.getMaxModulo(quadroC);m++) {
			sommeImpostaSost += L(quadroC+"004003"+Util.formNum(8, m));
		}
		long totaleRedditiBonus = lavoroDip.calcTotaleRedditiDetrazioniLavoro(quadroC, sommaRedditi, perdite);
		long imponibileImpostaLordaBonus = totaleRedditiBonus + sommeImpostaSost;
		DatiImpostaLorda il = new DatiImpostaLorda();
		double impostaLordaBonus = il.liquidaImpostaDaScaglioni(imponibileImpostaLordaBonus);
		// Calcolo Detrazioni
		DatiDetrazioniLavoro detrazioni = new DatiDetrazioniLavoro(doc,
				imponibileImpostaLordaBonus, quadroC, 
				riga_periodo_lavoro, sommaRedditi, perdite);
		long[] detrazioneLavoroDip = detrazioni.calcolaDetrazioneLavoroDipendente();
		// The larger of the two returned deductions is the one weighed against gross tax.
		long detrazioneRedditiBonus = Math.max(detrazioneLavoroDip[0], detrazioneLavoroDip[1]);
		// Threshold income is reference income, minus home deduction, plus exempt income, minus
		// field 014/005.
		long limiteRedditoBonus = L(this.redditoRiferimentoAgevolazioni) - L(this.deduzioneAbitazione)
				+ lavoroDip.calcTotaleRedditoEsente(quadroC) - L(quadroC+"014"+"005"+"00000001");		
		// Eligible only with positive incomes, gross tax above the deduction and threshold income
		// at most 26000.
		boolean bonusSpettante = totaleRedditiBonus  > 0 && 
				( impostaLordaBonus - detrazioneRedditiBonus ) > 0 && 
				limiteRedditoBonus <= 26000;
		// Bonus already paid; the gap from the due amount decides between recognition and
		// restitution.
		long bonusErogato = L(quadroC+"014"+"002"+"00000001");
		if( bonusSpettante ) {
			double importoBonusSpettante = 960;
			// Between 24000 and 26000 the 960 falls linearly to zero: at 25000 it is 960*1000/2000
			// = 480.
			if( limiteRedditoBonus > 24000 &&  
					limiteRedditoBonus <= 26000 ) {
				long diff = (long)2000;
				importoBonusSpettante = 960.0*(26000-limiteRedditoBonus)/diff;
			}
			// Prorated by days over 365 and rounded: 480 with 182 days gives 239.34, stored as
			// 239.
			importoBonusSpettante = Math.round(importoBonusSpettante*D(quadroC+Util.formNum(3, riga_periodo_lavoro)+"001"+"00000001")/365);
			// A positive gap is recognised in the return, a negative one is given back in absolute
			// value, and zero leaves both at zero.
			double importoBonus = importoBonusSpettante - bonusErogato;
			inserisciCampo(codiceBonusSpettante, importoBonusSpettante);
			controllaMoltiplicazione( codiceBonusSpettante, importoBonusSpettante, d.getInf().BLOCCANTE_NO_BP); 
			if( importoBonus > 0 ) {
				inserisciCampo(codiceBonusRiconosciutoDic, importoBonus);
				controllaMoltiplicazione(codiceBonusRiconosciutoDic, importoBonus, d.getInf().BLOCCANTE_NO_BP);
				inserisciCampo(codiceRestituzioneBonus, 0.0);
				// Confirmation diagnostic 1300 when the field exists and reads above 1 while no
				// restitution is computed.
				if (doc.esisteCampo(codiceRestituzioneBonus))
					if( L(codiceRestituzioneBonus) > 1 )  
						DIA(d.getInf().CONFERMA, "1300", codiceRestituzioneBonus, S(codiceRestituzioneBonus));
			}
			else {
				inserisciCampo(codiceBonusRiconosciutoDic, 0.0);
				if (doc.esisteCampo(codiceBonusRiconosciutoDic))
					if( L(codiceBonusRiconosciutoDic) > 1 )  
						DIA(d.getInf().CONFERMA, "1300", codiceBonusRiconosciutoDic, S(codiceBonusRiconosciutoDic));
				if (importoBonus == 0) {
					inserisciCampo(codiceRestituzioneBonus, 0.0);
					if (doc.esisteCampo(codiceRestituzioneBonus))
						if( L(codiceRestituzioneBonus) > 1 )  
							DIA(d.getInf().CONFERMA, "1300", codiceRestituzioneBonus, S(codiceRestituzioneBonus));
				}
				else {
					importoBonus = Math.abs(importoBonus);
					inserisciCampo(codiceRestituzioneBonus, importoBonus);
					controllaMoltiplicazione(codiceRestituzioneBonus, importoBonus, d.getInf().CONFERMA);
				}
			}
		}
		else {
			// Not eligible: existing due or recognised fields draw 1300, and the whole paid bonus
			// is expected as restitution, with 1018 on a mismatch.
			if (doc.esisteCampo(codiceBonusSpettante))
				DIA(d.getInf().CONFERMA, "1300", codiceBonusSpettante, S(codiceBonusSpettante));
			if (doc.esisteCampo(codiceBonusRiconosciutoDic))
				DIA(d.getInf().CONFERMA, "1300", codiceBonusRiconosciutoDic, S(codiceBonusRiconosciutoDic));
			inserisciCampo(codiceRestituzioneBonus, bonusErogato);
			if ( L(codiceRestituzioneBonus) != bonusErogato )
				DIA( d.getInf().CONFERMA, "1018", codiceRestituzioneBonus, S(codiceRestituzioneBonus), bonusErogato);
		}

		// 960 caps both the due and recognised amounts; above it blocking diagnostic 1027 is
		// raised.
		if (L(codiceBonusSpettante) > 960) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codiceBonusSpettante, S(codiceBonusSpettante), 960L);
		}

		// A due field present with no employment income draws blocking diagnostic 1243.
		if ( doc.esisteCampo(codiceBonusSpettante) && totaleRedditiBonus == 0 ) {
			DIA( d.getInf().BLOCCANTE_NO_BP, "1243", codiceBonusSpettante, S(codiceBonusSpettante));
		}

		if (L(codiceBonusRiconosciutoDic) > 960) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codiceBonusRiconosciutoDic, S(codiceBonusRiconosciutoDic), 960L);
		}
	}	
}
