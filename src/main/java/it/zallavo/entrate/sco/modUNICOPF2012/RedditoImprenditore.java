/*
 * Checks an entrepreneur's income block placed at a configurable row: the base income at
 * primaRiga, a family share, the entrepreneur's portion, prior and current losses, and the net
 * figure reddito_imprenditore_RN. The constructor fixes every field code. liquidaComponente
 * recomputes the portion and then the net figure, with each later step reading values written
 * earlier.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.modUNICOPF2013.QuotaFamiliari;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class RedditoImprenditore extends Sezione {

	/**
	 * When true, every derived row moves down by one, and a non-zero row just below primaRiga
	 * cancels the base income.
	 */
	private boolean presenza_sostitutiva;
	private long reddito=0;
	private String reddito_minimo="";
	private String quota_familiari="";
	private String reddito_imprenditore="";
	private String perdite_precedenti="";
	private String perdite="";
	private String reddito_imprenditore_RN="";
	String casella_liquidazione_volontaria;

	public RedditoImprenditore(Trace d, ContenutoDocumento doc, String quadro, int primaRiga,
			String reddito_minimo, boolean presenza_sostitutiva, String casella_liquidazione_volontaria) {
		super(d, doc, quadro, primaRiga);
		// Only reddito_minimo gets the module suffix appended here, so
		// casella_liquidazione_volontaria must be passed as a full code.
		this.reddito_minimo = reddito_minimo + "00000001";
		this.presenza_sostitutiva=presenza_sostitutiva;
		this.casella_liquidazione_volontaria=casella_liquidazione_volontaria;
		
		int addendo=0;
		if (presenza_sostitutiva) addendo = 1;
		
		// With primaRiga 20 and presenza_sostitutiva set, the rows are 22 to 25; without it, they
		// are 21 to 24. Prior and current losses share a row, in columns 1 and 2.
		String riga2 = Util.formNum(3, primaRiga+1+addendo);
		String riga3 = Util.formNum(3, primaRiga+2+addendo);
		String riga4 = Util.formNum(3, primaRiga+3+addendo);
		String riga5 = Util.formNum(3, primaRiga+4+addendo);
		
		quota_familiari = quadro + riga2 + "001" + "00000001";
		reddito_imprenditore = quadro + riga3 + "001" + "00000001";
		perdite_precedenti = quadro + riga4 + "001" + "00000001";
		perdite = quadro + riga4 + "002" + "00000001";
		reddito_imprenditore_RN = quadro + riga5 + "001" + "00000001";
	}

	@Override
	protected void preliquidaComponente() {
		inserisciCampo(reddito_imprenditore, 0.0);
	}

	@Override
	protected void liquidaComponente() {

		reddito = L(quadro + Util.formNum(3,primaRiga) + "001" + "00000001");
		// con la sostitutiva, se la riga successiva e' valorizzata si
		// azzera il reddito della colonna 1
		if (presenza_sostitutiva && L(quadro + Util.formNum(3,primaRiga+1) +
		"001" + "00000001")!=0) {
			reddito = 0;
		}
		Sezione quotaFamiliari = new QuotaFamiliari (d,doc,quadro, reddito,
				quota_familiari);
		quotaFamiliari.liquida();
		
		double comodo=0;
		double aliquota=100;
		int tolleranza=0;
		// For example, base income 1000, family share 300, the flag set and B35 not "M" give
		// round(700 × 20 / 100) = 140, checked with tolerance 1. Otherwise the rate stays 100 with
		// no tolerance.
		if (reddito > 0 && I(quadro + "000002" + "00000001")!=0) {
			tolleranza=1;
			if (S("B35").equals("M")) aliquota=30;
			else aliquota=20;

		}
		comodo=Math.round((reddito-L(quota_familiari))*aliquota/100);
		inserisciCampo(reddito_imprenditore, comodo);
		controllaMoltiplicazione(reddito_imprenditore, comodo, d.getInf().BLOCCANTE_NO_BP, tolleranza);
		if(L(reddito_imprenditore) != comodo)
			DIA (d.getInf().BLOCCANTE_NO_BP, "1018" , reddito_imprenditore, S(reddito_imprenditore), comodo);

		// Prior losses above the loss column are blocked (4377). Prior losses above the
		// non-negative portion only ask for confirmation (5551).
		if(L(perdite_precedenti)>L(perdite)) {
			DIA (d.getInf().BLOCCANTE_NO_BP, "4377", perdite_precedenti,
					S(perdite_precedenti));
		}

		comodo=L(reddito_imprenditore);
		if (comodo<0) comodo=0;
		if (L(perdite_precedenti)>comodo)
			DIA (d.getInf().CONFERMA, "5551", perdite_precedenti,
					S(perdite_precedenti), comodo);

			// quota del reddito minimo in proporzione al reddito dell'imprenditore
			comodo=0;
			// The cast keeps the ratio fractional. A minimum of 600, a portion of 140 and income
			// of 1000 give 84, so losses above 140 − 84 = 56 need confirmation (4483).
			if (reddito !=0) comodo = Math.round (L(reddito_minimo)*
			((double) L(reddito_imprenditore)/reddito));

			if(L(reddito_imprenditore)<=0) {
				if (L(perdite)>0) DIA(d.getInf().CONFERMA, "4476", perdite, S(perdite));
			}
			else if (L(perdite)>L(reddito_imprenditore)-comodo) {
				DIA (d.getInf().CONFERMA, "4483", perdite,
					S(perdite), (L(reddito_imprenditore)-comodo) );
			}

		// In this case the net figure is not written. It must lie between the negative portion and
		// zero, so a portion of -300 accepts values from -300 to 0.
		if (L(reddito_imprenditore)<0 && presenza_sostitutiva && L(casella_liquidazione_volontaria)==1) {
			if (L(reddito_imprenditore_RN)<L(reddito_imprenditore) ||
			L(reddito_imprenditore_RN)>0)
				DIA (d.getInf().BLOCCANTE_NO_BP, "1018" , reddito_imprenditore_RN, S(reddito_imprenditore_RN), L(reddito_imprenditore));
		}
		else {
			comodo=L(reddito_imprenditore)-L(perdite);
			// Only the RF section floors the net figure at zero; other sections keep a negative
			// result.
			if (quadro.equals("RF")) if (comodo<0) comodo=0;
			inserisciCampo(reddito_imprenditore_RN, comodo);
			if(L(reddito_imprenditore_RN) != comodo)
				DIA (d.getInf().BLOCCANTE_NO_BP, "1018" , reddito_imprenditore_RN, S(reddito_imprenditore_RN), comodo);
			}
	}

	}
