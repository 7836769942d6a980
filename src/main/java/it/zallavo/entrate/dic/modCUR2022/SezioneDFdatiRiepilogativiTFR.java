/*
 * Checks the TFR summary data of section DF for a single module chosen by the caller. It
 * cross-checks presence rules among the fields, so that one field requires, excludes or must match
 * another. It recomputes the taxable amount as a signed sum of component fields and the tax
 * implied by the rates in A96 and A97. It also caps field 909 by the compensable amount. Three
 * caller-supplied flags switch some checks on or off.
 */
package it.zallavo.entrate.dic.modCUR2022;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**************************************************************************************
 * Sezione dati riepilogativi di TFR del quadro DF
 *
 ***************************************************************************************/

public class SezioneDFdatiRiepilogativiTFR extends Sezione {

	private String valueCfPerc = null;
	private int codError = 0;
	/**
	 * Module code given by the caller. Every key is built with it, so only this one module is
	 * checked.
	 */
	private String modulo = null;
	/**
	 * The three flags, set by the caller, gate checks 6046, 7060 and 6048, and 6052.
	 */
	private boolean isBEoBF = false;
	private boolean isTuttoTFR = false;
	private boolean isTFRePrestazioniCompleto = false;

	public SezioneDFdatiRiepilogativiTFR(Trace t, ContenutoDocumento doc, String percipiente, int codGravError, boolean BEoBF, boolean sezioneTuttoTFR, boolean isCompleto, String mod) {

		super(t, doc, "DF");
		this.valueCfPerc = percipiente;
		this.codError = codGravError;
		this.isBEoBF = BEoBF;
		this.isTuttoTFR = sezioneTuttoTFR;
		this.isTFRePrestazioniCompleto = isCompleto;
		this.modulo = mod;
	}

	@Override
	protected void liquidaComponente() {

		String riga = "001";
		int codMessErr = codError == d.getInf().CONFERMA?0:100;
		// A title of G, H or L in field 870 forbids both field 894 and field 898.
		boolean isTitoloGHL = S(quadro + riga + "870" + modulo).equals("G")||S(quadro + riga + "870" + modulo).equals("H") | S(quadro + riga + "870" + modulo).equals("L");
		if (isTitoloGHL && doc.dich.esisteCampo(quadro, riga, "894", modulo))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6030", quadro + riga + "894" + modulo, "", "", "", this.valueCfPerc);


		// Key of field 874. When its value is 1, the check on both rates and the tax recomputation
		// below are skipped.
		String naturaIscritto = quadro + riga + "874" + modulo;

		// When field 874 is not 1 and field 881 is absent, filling both rates A96 and A97 is
		// blocking.
		if (!(L(naturaIscritto) == 1) && !doc.dich.esisteCampo(quadro, riga, "881", modulo) && doc.dich.esisteCampo(quadro, riga, "A96", modulo) && doc.dich.esisteCampo(quadro, riga, "A97", modulo))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6031", quadro + riga + "A96" + modulo, "", "", "", this.valueCfPerc);

		// When field 881 is present, rate A96 must be exactly 20.
		if (doc.dich.esisteCampo(quadro, riga, "881", modulo) && doc.dich.esisteCampo(quadro, riga, "A96", modulo)&& (D(quadro + riga + "A96" + modulo) != 20))
			DIA(this.codError, ""+((6032+codMessErr)), quadro + riga + "A96" + modulo, "", "", "", this.valueCfPerc);

		// Field B96 requires A96, and in the next check field B97 requires A97.
		if (!doc.dich.esisteCampo(quadro, riga, "A96", modulo) && doc.dich.esisteCampo(quadro, riga, "B96", modulo))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6033", quadro + riga + "B96" + modulo, "", "", "", this.valueCfPerc);

		if (!doc.dich.esisteCampo(quadro, riga, "A97", modulo) && doc.dich.esisteCampo(quadro, riga, "B97", modulo))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6034", quadro + riga + "B97" + modulo, "", "", "", this.valueCfPerc);

		if (isTitoloGHL && doc.dich.esisteCampo(quadro, riga, "898", modulo))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6035", quadro + riga + "898" + modulo, "", "", "", this.valueCfPerc);


		double totaleImponibile = D(quadro + riga + "899" + modulo);
		// The sum adds 16 component fields, subtracts fields 898 and 907, and adds field 908.
		double somma = D(quadro + riga + "824" + modulo) + D(quadro + riga + "828" + modulo) + D(quadro + riga + "830" + modulo) +
				D(quadro + riga + "832" + modulo) + D(quadro + riga + "840" + modulo) + D(quadro + riga + "844" + modulo) +
				D(quadro + riga + "849" + modulo) + D(quadro + riga + "851" + modulo) + D(quadro + riga + "862" + modulo) +
				D(quadro + riga + "866" + modulo) + D(quadro + riga + "869" + modulo) + D(quadro + riga + "871" + modulo) +
				D(quadro + riga + "876" + modulo) + D(quadro + riga + "878" + modulo) + D(quadro + riga + "884" + modulo) +
				D(quadro + riga + "886" + modulo) - D(quadro + riga + "898" + modulo) - D(quadro + riga + "907" + modulo) + D(quadro + riga + "908" + modulo);

		// Tolerance of 3. For example, a sum of 10000 accepts 10003 in field 899 but rejects
		// 10003.5. A value below the sum is never reported.
		if (totaleImponibile > somma + 3)
			DIA(this.codError, ""+((6036+codMessErr)), quadro + riga + "899" + modulo, "", "", "", this.valueCfPerc);

		double aliquota1 = D(quadro + riga + "A96" + modulo);
		double aliquota2 = D(quadro + riga + "A97" + modulo);
		double oper1;
		double oper2;

		// The tax is recomputed only under the same condition as check 6031: field 874 not 1 and
		// field 881 absent.
		if (!(L(naturaIscritto) == 1) && !doc.dich.esisteCampo(quadro, riga, "881", modulo)) {

			// Example: a taxable amount of 10000 at a rate of 23 gives 2300.00, and field 900 must
			// lie within 1 of it.
			oper1 = Util.arrotondaDecimali(totaleImponibile * aliquota1 / 100, 2);
			oper2 = Util.arrotondaDecimali(totaleImponibile * aliquota2 / 100, 2);

			// Through the else-if, the A97 comparison runs only when A96 is absent or passed its
			// check, so at most one of 6037 and 6038 is reported.
			if (doc.dich.esisteCampo(quadro + riga + "A96" + modulo) && Math.abs(D(quadro + riga + "900" + modulo) - (oper1)) > 1)
				DIA(d.getInf().BLOCCANTE_NO_BP, "6037", quadro + riga + "900" + modulo, "", "", "", this.valueCfPerc);
				
			else if (doc.dich.esisteCampo(quadro + riga + "A97" + modulo) && Math.abs(D(quadro + riga + "900" + modulo) - (oper2)) > 1)
				DIA(d.getInf().BLOCCANTE_NO_BP, "6038", quadro + riga + "900" + modulo, "", "", "", this.valueCfPerc);
		}

		// Field 901 requires field 818. The next checks also require field 862 or 866, with field
		// 863 not "A".
		if (doc.dich.esisteCampo(quadro, riga, "901", modulo) && !doc.dich.esisteCampo(quadro, riga, "818", modulo))
			DIA(this.codError, ""+((6040+codMessErr)), quadro + riga + "901" + modulo, "", "", "", this.valueCfPerc);

		boolean condizione = (doc.dich.esisteCampo(quadro, riga, "862", modulo) ||
				doc.dich.esisteCampo(quadro, riga, "866", modulo)) && !S(quadro + riga + "863" + modulo).equals("A");

		if (!condizione && doc.dich.esisteCampo(quadro, riga, "901", modulo))
			DIA(this.codError, ""+((6039+codMessErr)), quadro + riga + "901" + modulo, "", "", "", this.valueCfPerc);

		// When field 902 is present, it must equal field 803 exactly.
		if (doc.dich.esisteCampo(quadro, riga, "902", modulo) && D(quadro + riga + "902" + modulo) != D(quadro + riga + "803" + modulo))
			DIA(this.codError, ""+((6041+codMessErr)), quadro + riga + "902" + modulo, "", "", "", this.valueCfPerc);

		// Field 903 needs at least one of fields 916, 917 or 802. Field 905 below follows the same
		// rule with field 801.
		if (!doc.dich.esisteCampo(quadro, riga, "916", modulo) && !doc.dich.esisteCampo(quadro, riga, "917", modulo)
				&& !doc.dich.esisteCampo(quadro, riga, "802", modulo) && doc.dich.esisteCampo(quadro, riga, "903", modulo))
			DIA(this.codError, ""+((6042+codMessErr)), quadro + riga + "903" + modulo, "", "", "", this.valueCfPerc);

		// Fields 904 and 906 may exceed fields 903 and 905, respectively, by at most 1.
		if (D(quadro + riga + "904" + modulo) > D(quadro + riga + "903" + modulo) + 1)
			DIA(d.getInf().WARNING_CONTROLLI, "6043", quadro + riga + "904" + modulo, "", "", "", this.valueCfPerc);

		if (!doc.dich.esisteCampo(quadro, riga, "916", modulo) && !doc.dich.esisteCampo(quadro, riga, "917", modulo)
				&& !doc.dich.esisteCampo(quadro, riga, "801", modulo) && doc.dich.esisteCampo(quadro, riga, "905", modulo))
			DIA(this.codError, ""+((6044+codMessErr)), quadro + riga + "905" + modulo, "", "", "", this.valueCfPerc);

		if (D(quadro + riga + "906" + modulo) > D(quadro + riga + "905" + modulo) + 1)
			DIA(d.getInf().WARNING_CONTROLLI, "6045", quadro + riga + "906" + modulo, "", "", "", this.valueCfPerc);


		// Field 909 is allowed only when the caller's isBEoBF flag is true.
		if (!isBEoBF && doc.dich.esisteCampo(quadro, riga, "909", modulo))
			DIA(d.getInf().BLOCCANTE_NO_BP,"6046", quadro + riga + "909" + modulo, "", "", "", this.valueCfPerc);

		// Example: 500 in field 903, 200 in field 905 and 600 in field 900 give 100, so field 909
		// may reach 103. If field 900 exceeds the sum, the ceiling is floored at 0.
		double sommaCompensazione = (D(quadro + riga + "903" + modulo) + D(quadro + riga + "905" + modulo)) - D(quadro + riga + "900" + modulo);
		double sommaCompensazioneTot;

		if(sommaCompensazione < 0){
			sommaCompensazioneTot = 0;}
		else{
			sommaCompensazioneTot = sommaCompensazione;
		}
		if (D(quadro + riga + "909" + modulo) > sommaCompensazioneTot + 3)
			DIA(d.getInf().BLOCCANTE_NO_BP, "6047", quadro + riga + "909" + modulo, "", "", "", this.valueCfPerc);

		// Even where field 909 is allowed, it is reported when the caller marks the section as all
		// TFR. The same holds for field 910.
		if (doc.dich.esisteCampo(quadro, riga, "909", modulo) && isTuttoTFR)
			DIA(this.codError, ""+((7060+codMessErr)), quadro + riga + "909" + modulo, "", "", "", this.valueCfPerc);

		if (doc.dich.esisteCampo(quadro, riga, "910", modulo) && isTuttoTFR)
			DIA(this.codError, ""+((6048+codMessErr)), quadro + riga + "910" + modulo, "", "", "", this.valueCfPerc);

		// Fields 913 and 914 require field 912.
		if (!doc.dich.esisteCampo(quadro, riga, "912", modulo) && (doc.dich.esisteCampo(quadro, riga, "913", modulo) || doc.dich.esisteCampo(quadro, riga, "914", modulo)))
			DIA(this.codError, ""+((7073+codMessErr)), quadro + riga + "912" + modulo, "", "", "", this.valueCfPerc);

		// Field 915 excludes fields 916 and 917. The presence of both 915 and 916 is also reported
		// under 6051 below.
		if (doc.dich.esisteCampo(quadro, riga, "915", modulo) && (doc.dich.esisteCampo(quadro, riga, "916", modulo) || doc.dich.esisteCampo(quadro, riga, "917", modulo)))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6049", quadro + riga + "915" + modulo, "", "", "", this.valueCfPerc);

		// Value 2 in field 881 requires field 915.
		if (L(quadro + riga + "881" + modulo) == 2 && !doc.dich.esisteCampo(quadro, riga, "915", modulo))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6050", quadro + riga + "915" + modulo, "", "", "", this.valueCfPerc);

		if (doc.dich.esisteCampo(quadro, riga, "915", modulo) && doc.dich.esisteCampo(quadro, riga, "916", modulo))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6051", quadro + riga + "916" + modulo, "", "", "", this.valueCfPerc);

		// When the caller reports TFR and benefits as complete, field 916 is forbidden. Otherwise,
		// field 916 requires field 917.
		if (isTFRePrestazioniCompleto && doc.dich.esisteCampo(quadro, riga, "916", modulo))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6052", quadro + riga + "916" + modulo, "", "", "", this.valueCfPerc);

		if (doc.dich.esisteCampo(quadro, riga, "916", modulo) && !doc.dich.esisteCampo(quadro, riga, "917", modulo))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6053", quadro + riga + "917" + modulo, "", "", "", this.valueCfPerc);

	}
}
