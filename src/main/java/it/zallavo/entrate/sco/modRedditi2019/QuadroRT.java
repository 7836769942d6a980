/*
 * Checks and computes the RT section of the return. preliquidaComponente seeds RT09300500000001
 * with 0.00 after the base step. liquidaComponente runs the base liquidation, then a fixed chain
 * of formulas. Each step puts the target field code in codiceCampo and the expected value in
 * calcolato, then passes both to an inherited check with a message code and a severity from
 * d.getInf(). Later formulas read fields that earlier steps check, so the steps run in order: the
 * fixed rows RT001 to RT030, then each module's rows RT061 to RT069, then the totals RT085 to
 * RT104.
 */
package it.zallavo.entrate.sco.modRedditi2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Extends LiquidazioneGenerale with the quadro code "RT". D, L, S, round, sePositivo, seNegativo,
 * DIA and the controlla* checks used below are not declared here, so they come from the superclass
 * chain.
 */
public class QuadroRT extends LiquidazioneGenerale {

	/**
	 * @param d è il contesto di liquidazione
	 * @param doc è il contenuto del documento da liquidare
	 * @param quadroDaLiquidare è il quadro che si vuole liquidare della forma RXNUM
	 * @param usaWarning è vero se i controlli sui campi dipendenti da altri campi sono fatti nel caso non fossero presenti.
	 */
	public QuadroRT(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		// usaWarning is kept in the inherited field of that name, where the inherited checks can
		// read it.
		super(d, doc, "RT", quadroDaLiquidare);
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {               
		super.preliquidaComponente();
		// Runs after the base preliquidation, so RT09300500000001 already holds a value before
		// liquidaComponente checks it against RT02300100000001 minus RT00400200000001.
		inserisciCampo("RT09300500000001", 0.00);
	}

	@Override
    protected void liquidaComponente() {
        // The base liquidation runs first. Then inizializzaVariabili sets up the working variables
        // before the first step writes codiceCampo and calcolato.
        super.liquidaComponente();
    
        //Inizializza variabili usate nei metodi
        inizializzaVariabili();

        codiceCampo = "RT00300100000001"; //Esistenza del prelevato dal fondo
        calcolato = round(D("RT00300200000001"));
        // Fixed rows end in the module suffix 00000001. Here column 001 of RT003 is checked
        // against column 002 of the same row with message 3725.
        controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "3725", d.getInf().BLOCCANTE_NO_BP);

        // |RT00100100000001 - RT00200300000001| se negativo
        calcolato = round(abs(seNegativo( D("RT00100100000001") - D("RT00200300000001") )));
        // The same field, RT00300100000001, is checked a second time. When RT00200100000001 is
        // absent, the equality check applies (3726); otherwise only the less-or-equal check
        // applies (3727). Example: RT001 = 1000 and RT002 column 003 = 1500 give 1000 - 1500 =
        // -500, and abs makes it 500.
        if(checkAssente(D("RT00200100000001"))) {
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "3726", d.getInf().CONFERMA);
        }
        else {
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "3727", d.getInf().CONFERMA);
        }

        // RT00100100000001 - RT00200300000001 se positivo
        codiceCampo = "RT00300200000001";
        // Column 002 is checked only when RT00200100000001 is absent; if that field has a value,
        // no check is made on it here. Example: 1500 - 1000 = 500.
        if(checkAssente(D("RT00200100000001"))) {
            calcolato = round(sePositivo( D("RT00100100000001") - D("RT00200300000001") ));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "3729", d.getInf().CONFERMA);
        }

        //RT00400200000001	Altre riserve
        codiceCampo = "RT00400200000001";
        calcolato = round(D("RT02300100000001"));
        // "Altre riserve" is bounded by RT02300100000001, a field whose own check comes further
        // down.
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "3750", d.getInf().BLOCCANTE_NO_BP);

        // RT00400100000001 + RT00400200000001
        // Totale destinazione
        codiceCampo = "RT00400300000001";
        calcolato = round(D("RT00400100000001") + D("RT00400200000001"));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "3730", d.getInf().BLOCCANTE_NO_BP);

        // codiceCampo repeats RT00400300000001. After the equality with the sum of columns 001 and
        // 002, the same total gets a blocking upper bound of RT003 column 002 minus RT005 column
        // 002.
        codiceCampo = "RT00400300000001";
        calcolato = round(sePositivo(D("RT00300200000001") - D("RT00500200000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "3731", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RT00500100000001";
        calcolato = round(D("RT00500200000001"));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "3752", d.getInf().BLOCCANTE_NO_BP);

        // RT00300200000001 - RT00400300000001 - RT00500200000001
        codiceCampo = "RT00600100000001";
        // Example: 1000 - 300 - 200 = 500 for RT006. The next step takes 20%, 500 * 0.2 = 100,
        // before rounding.
        calcolato = round(sePositivo(D("RT00300200000001") - D("RT00400300000001") - D("RT00500200000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "3732", d.getInf().BLOCCANTE_NO_BP);

        // RT00600100000001 x 20%
        codiceCampo = "RT00700100000001";
        calcolato = round(D("RT00600100000001") * 0.2);
        // This overload of controllaUguaglianzaEIns takes an extra trailing true that the plain
        // calls do not pass.
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "3733", d.getInf().BLOCCANTE_NO_BP, true);

        // min(RT00700100000001, RT10300100000001 - RT10300200000001)
        codiceCampo = "RT00800100000001";
        // Caps the amount at what RT103 leaves available. Example: RT007 = 100, RT103 column 001 =
        // 1000 and column 002 = 950 give min(100, 50) = 50. RT010 is then 100 - 50 = 50.
        calcolato = round(min(D("RT00700100000001") , D("RT10300100000001") - D("RT10300200000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "3753", d.getInf().BLOCCANTE_NO_BP);

        // RT00700100000001 - RT00800100000001
        codiceCampo = "RT01000100000001";
        calcolato = round(sePositivo(D("RT00700100000001") - D("RT00800100000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "3754", d.getInf().BLOCCANTE_NO_BP);

        // The assignment inside the test sets codiceCampo to RT01100100000001 and reads it in one
        // step. A nonzero RT011 with a zero RT00100100000001 raises 1812 with the field's text
        // value.
        if((L(codiceCampo=("RT01100100000001"))) != 0) {
            if(L("RT00100100000001")==0) {
                DIA(d.getInf().BLOCCANTE_NO_BP,"1812",codiceCampo,S(codiceCampo),"");
            }
        }

        // RT02300200000001
        codiceCampo = "RT02300100000001";
        calcolato = round(D("RT02300200000001"));
        // Same pattern as RT003, shifted to rows RT021 to RT023.
        controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "3755", d.getInf().BLOCCANTE_NO_BP);

        // |RT02100100000001 - RT02200300000001| se negativo
        calcolato= round(abs(seNegativo(D("RT02100100000001") - D("RT02200300000001"))));
        // Unlike the RT003 block, absence is tested on L(...) rather than D(...), and both
        // branches report message 3756.
        if(checkAssente(L("RT02200100000001"))) {
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "3756", d.getInf().CONFERMA);
        }
        else {
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "3756", d.getInf().CONFERMA);
        }

        codiceCampo = "RT02300200000001";
        if(checkAssente(L("RT02200100000001"))) {
            calcolato = round(sePositivo(D("RT02100100000001") - D("RT02200300000001")));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "3756", d.getInf().CONFERMA);
        }

        codiceCampo = "RT02400200000001";
        // Example: RT00300100000001 = 1000 gives 769.2 before rounding. The argument 1 ahead of
        // the message code is the tolerance the check allows.
        calcolato = round(D("RT00300100000001") * 0.7692);
        controllaMinoreUgualeConToll(false, codiceCampo, "NP", calcolato, 1, "3760", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RT02400300000001";
        calcolato = round(D("RT02400100000001") + D("RT02400200000001"));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "3734", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RT02400300000001";
        calcolato = round(sePositivo(D("RT02300200000001") - D("RT02500200000001")));
        // Second bound on the RT024 total, mirroring the check made for RT004.
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "3735", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RT02500100000001";
        calcolato = round(D("RT02500200000001"));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "3762", d.getInf().BLOCCANTE_NO_BP);

        // RT02300200000001- RT02400300000001 - RT02500200000001
        codiceCampo = "RT02600100000001";
        calcolato = round(sePositivo(D("RT02300200000001") - D("RT02400300000001") - D("RT02500200000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "3736", d.getInf().BLOCCANTE_NO_BP);

        // RT02600100000001 x 26%
        codiceCampo = "RT02700100000001";
        calcolato = round(D("RT02600100000001") * 0.26);
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "3737", d.getInf().BLOCCANTE_NO_BP, true);

        // min(RT02700100000001, RT10300100000001 - RT10300200000001 - RT00800100000001)
        codiceCampo = "RT02800100000001";
        // Both draws come from the same RT103 amount. RT028 can use only what is left after RT008.
        // Example: RT027 = 130, RT103 column 001 = 1000, column 002 = 800 and RT008 = 150 give
        // min(130, 50) = 50.
        calcolato = round(min(D("RT02700100000001") , D("RT10300100000001") - D("RT10300200000001") - D("RT00800100000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "3763", d.getInf().BLOCCANTE_NO_BP);

        // RT02700100000001 - RT02800100000001
        codiceCampo = "RT02900100000001";
        calcolato = round(sePositivo(D("RT02700100000001") - D("RT02800100000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "3738", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RT03000100000001";
        // Same 1812 rule as RT011, this time tied to RT02100100000001.
        if((L(codiceCampo))!= 0) {
            if(L("RT02100100000001")==0) {
                DIA(d.getInf().BLOCCANTE_NO_BP,"1812",codiceCampo,S(codiceCampo),"");
            }
        }

        String mod= null;
        // mod is built from m with Util.formNum(8, m) and appended to every row-plus-column
        // prefix, so each module's RT061 to RT069 fields are checked separately. If getNumMaxMod()
        // is below 1, the body never runs.
        for(int m= 1; m<= getNumMaxMod(); m++) {
            mod = Util.formNum(8,m);

            codiceCampo = "RT061001" + mod;
            if((L(codiceCampo))==0) {
                if(!(L("RT061002"+mod)==0)) {
                    // Message 1016, raised when the type is zero but column 002 has an amount, is
                    // skipped when the model name starts with "RSP".
                    if(!d.getInf().getNomeModello().startsWith("RSP")) {
                        DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codiceCampo,"");
                    }
                }
            }

            // RT063002x
            codiceCampo = "RT063001" + mod;
            calcolato = round(D("RT063002"+mod));
            controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "3764", d.getInf().BLOCCANTE_NO_BP);

            // |RT061002x - RT062002x| se negativo
            calcolato= round(abs(seNegativo(D("RT061002"+mod) - D("RT062002"+mod))));
            // Same present/absent split as the fixed rows, keyed on column 001 of RT062 for this
            // module.
            if(checkAssente(L("RT062001"+mod))) {
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "3765", d.getInf().CONFERMA);
            }
            else {
                controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "3766", d.getInf().CONFERMA);
            }

            // RT061002x - RT062002x se positivo
            codiceCampo = "RT063002" + mod;
            if(checkAssente(L("RT062001"+mod))) {
                calcolato = round(sePositivo(D("RT061002"+mod) - D("RT062002"+mod)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "3768", d.getInf().CONFERMA);
            }

            // RT063002x
            codiceCampo = "RT064001"+mod;
            calcolato = round(D("RT063002"+mod));
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "3769", d.getInf().BLOCCANTE_NO_BP);

            // RT063002x - RT064001x
            codiceCampo = "RT065001"+mod;
            // Example: RT063 column 002 = 1000 and RT064 = 400 give 600.
            calcolato = round(sePositivo(D("RT063002"+mod) - D("RT064001"+mod)));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "3739", d.getInf().BLOCCANTE_NO_BP);

            // RT065001x per l'aliquota della tipologia indicata in RT061001x
            codiceCampo = "RT066001"+mod;
            // The rate depends on the type code in RT061 column 001. A code of 1 uses 0.4 (3741),
            // 3 uses 0.5814 (3742), and any other value, 0 included, uses 0.4972 (3740). Example:
            // RT065 = 1000 with type 3 gives 581.4 before rounding.
            if(L("RT061001"+mod) == 1) {
                //Tipologia ORDINARIO
                calcolato = round(D("RT065001"+mod) * 0.4);
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "3741", d.getInf().BLOCCANTE_NO_BP, true);
            } else {
                if(L("RT061001"+mod) == 3) {
                    //Tipologia ARTIGIANALE
                    calcolato = round(D("RT065001"+mod) * 0.5814);
                    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "3742", d.getInf().BLOCCANTE_NO_BP, true);
                } else {
                    //Tipologia ALTRI
                    calcolato = round(D("RT065001"+mod) * 0.4972);
                    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "3740", d.getInf().BLOCCANTE_NO_BP, true);
                }
            }
            codiceCampo = "RT069001"+mod;
            if((L(codiceCampo))!= 0) {
                // Because of the double negation, this fires when RT069 column 001 is nonzero and
                // RT061 column 002 is zero.
                if(!(L("RT061002"+mod)!= 0)) {
                    //Blocca il flusso
                    DIA(d.getInf().BLOCCANTE_NO_BP,"1812",codiceCampo,S(codiceCampo),"");
                }
            }
        }

        codiceCampo = "RT08500100000001";
        calcolato = round(D("RT08500200000001"));
        controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "3770", d.getInf().BLOCCANTE_NO_BP);

        // |RT08100100000001 + RT08200100000001 - RT08300200000001 - RT08400100000001| se negativo
        calcolato= round(abs(seNegativo(D("RT08100100000001") + D("RT08200100000001") - D("RT08300200000001") - D("RT08400100000001"))));
        // Example: 100 + 50 - 300 - 0 = -150 gives 150 for column 001 of RT085 when RT083 column
        // 001 is absent.
        if(checkAssente(L("RT08300100000001"))) {
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "3771", d.getInf().CONFERMA);
        }
        else {
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "3772", d.getInf().CONFERMA);
        }

        // RT08500200000001
        codiceCampo = "RT08500200000001";
        if(checkAssente(L("RT08300100000001"))) {
            calcolato = round(sePositivo(D("RT08100100000001") + D("RT08200100000001") - D("RT08300200000001") - D("RT08400100000001")));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "3774", d.getInf().CONFERMA);
        }

        // RT08500200000001
        codiceCampo = "RT08600100000001";
        calcolato = round(D("RT08500200000001"));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "3775", d.getInf().BLOCCANTE_NO_BP);

        // RT08500200000001 - RT08600100000001
        codiceCampo = "RT08700100000001";
        // Example: RT085 column 002 = 500 and RT086 = 200 give 300.
        calcolato = round(sePositivo(D("RT08500200000001") - D("RT08600100000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "3776", d.getInf().BLOCCANTE_NO_BP);

        //Totale "RT00300100000001 - (RT02400200000001 x 1,3)"
        codiceCampo = "RT09200500000001";
        // Example: RT003 column 001 = 1000 and RT024 column 002 = 700 give 1000 - 910 = 90.
        calcolato = round(sePositivo(D("RT00300100000001")-D("RT02400200000001")*1.3));
        controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"3790",d.getInf().BLOCCANTE_NO_BP, true);

        //Totale "RT02300100000001 - RT00400200000001"
        codiceCampo = "RT09300500000001";
        calcolato = round(sePositivo(D("RT02300100000001")-D("RT00400200000001")));
        controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"3778",d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RT09400500000001";
        // sum gets the prefix RT063001 without a module suffix, the same prefix the module loop
        // completes with mod.
        calcolato = round(sum("RT063001"));
        controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"3779",d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RT09500500000001";
        calcolato = round(D("RT08500100000001"));
        controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"3780",d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RT10300200000001";
        calcolato = round(D("RT10300100000001"));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "3781", d.getInf().BLOCCANTE_NO_BP);

        // RT10300300000001	A riportare
        codiceCampo = "RT10300300000001";
        // The amount to carry forward is RT103 column 001 minus column 002 minus the two draws in
        // RT008 and RT028. Example: 1000 - 200 - 50 - 100 = 650.
        calcolato = round(sePositivo(D("RT10300100000001") - D("RT10300200000001") - D("RT00800100000001") - D("RT02800100000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "3782", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RT10400100000001";
        // Adds the RT067001 prefix sum to RT08800100000001.
        calcolato=round(sum("RT067001") + D("RT08800100000001"));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "3783", d.getInf().BLOCCANTE_NO_BP);
    }

}
