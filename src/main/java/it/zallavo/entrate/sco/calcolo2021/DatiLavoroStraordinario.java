/*
 * Works out, for one row of a frame summed over modules 1 to nMod, how overtime pay and benefits
 * split between ordinary taxation and a 10% substitute tax. The constructor runs the whole
 * calculation once, so the getters only return the fields it filled in and nothing is recomputed
 * later. Field codes are built as frame + three-digit row + three-digit column + eight-digit
 * module, with columns 007 and 009 read only on module 1.
 */
package it.zallavo.entrate.sco.calcolo2021;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
* 
* Calcola i dati relativi alle detassazioni e all'imposta sostitutiva
* 
*/
    public class DatiLavoroStraordinario
{
    long importoATassazioneOrdinaria = 0,
         importoATassazioneSostitutiva = 0,
         impostaSostitutiva = 0,
         eccedenzaImpostaSostitutiva = 0,
         limiteAgevolazione = 0;
    
    /**
     * Column codes, read with MOD1: 007 is checked for the value 1 (ordinary taxation chosen), 009
     * only for presence (requirements missing).
     */
    public final static String
        opzione_ordinaria = "007",
        opzione_sostitutiva = "008",
        assenza_requisiti = "009";
    
    static final String MOD1 = "00000001";
    static final long
        AGEVOLAZIONE_1 = 3000,
        AGEVOLAZIONE_2 = 4000;
    ContenutoDocumento documento;
    String riga;
    long nMod;
    
    public DatiLavoroStraordinario(ContenutoDocumento documento, String quadro, int numRiga, long nMod)
    {
        this.documento = documento;
        this.riga = Util.formNum(3, numRiga);
        this.nMod = nMod;
        calcolaImporti(quadro);
    }
    
    private void calcolaImporti(String quadro)
    {
        long
            sommeTassazioneOrdinaria = 0,
            sommeTassazioneSostitutiva = 0,
            ritenuteTassazioneSostitutiva = 0,
            importoTassOrd = 0,
            importoTassSost = 0,
            importoBenefit = 0,
            importoBenefitTassOrd = 0,
            
            benefit_1 = 0,
            benefit_1_eccedente = 0,
            benefit_1_tass_ord = 0,
            
            benefit_2 = 0,
            benefit_2_tass_ord = 0,
            premio_2 = 0;
        
        for (int m=1; m<=nMod; m++)
        {
            String modulo = Util.formNum(8, m);
            
            importoTassOrd = documento.L(quadro + riga + "002" + modulo);
            importoTassSost = documento.L(quadro + riga + "003" + modulo);
            
            sommeTassazioneOrdinaria += importoTassOrd;
            sommeTassazioneSostitutiva += importoTassSost;
            ritenuteTassazioneSostitutiva += documento.L(quadro + riga + "004" + modulo);

            importoBenefit = documento.L(quadro + riga + "005" + modulo);
            importoBenefitTassOrd = documento.L(quadro + riga + "006" + modulo);

            // Column 001 equal to 1 routes the module's benefits to the benefit_1 totals; any
            // other value counts them, together with both taxed amounts, toward premio_2, which
            // sets the limit below.
            if (documento.L(quadro + riga + "001" + modulo) == 1)
            {
                benefit_1 += importoBenefit;
                benefit_1_tass_ord += importoBenefitTassOrd;
            }
            else
            {
                // totale delle erogazioni aventi i requisiti di legge
                benefit_2 += importoBenefit;
                benefit_2_tass_ord += importoBenefitTassOrd;
                premio_2 += importoTassOrd + importoTassSost + importoBenefit + importoBenefitTassOrd;
            }
        }
        
        // Limita i benefit già tassati in via ordinaria alla prima soglia di agevolazione
        if (benefit_1_tass_ord > AGEVOLAZIONE_1) benefit_1_tass_ord = AGEVOLAZIONE_1;
        
        // When the marker exists nothing is eligible: substitute-taxed sums and all benefits go to
        // ordinary taxation and every withholding becomes excess.
        if (documento.esisteCampo(quadro + riga + assenza_requisiti + MOD1))
        {
            importoATassazioneOrdinaria = sommeTassazioneSostitutiva + benefit_1 + benefit_2;
            eccedenzaImpostaSostitutiva = ritenuteTassazioneSostitutiva;
        }
        else
        {
            // Calcola il limite di agevolabilità (limite ridotto dei benefit già assoggettati a tassazione ordinaria)
            long limite = 0;
            // Example: premio_2 2000 gives limit 3000, 3500 gives 3500, 5000 gives 4000 (the
            // highest cap); benefits already taxed ordinarily then reduce it, never below 0.
            if(premio_2 <= AGEVOLAZIONE_1)
                limite = AGEVOLAZIONE_1;
            else
                limite = Math.min(premio_2, AGEVOLAZIONE_2);
            limiteAgevolazione = limite - benefit_1_tass_ord - benefit_2_tass_ord;
            if (limiteAgevolazione < 0) limiteAgevolazione = 0;
            
            // Flagged benefits above 3000 are cut to 3000 and the surplus is taxed ordinarily;
            // e.g. 3400 leaves benefit_1 at 3000 and 400 in excess.
            if (benefit_1 >= AGEVOLAZIONE_1)
            {
                benefit_1_eccedente = benefit_1 - AGEVOLAZIONE_1;
                benefit_1 = AGEVOLAZIONE_1;
            }

            long benefit = benefit_1 + benefit_2;
            // Room left after benefits; a negative value means benefits exceed the limit, and that
            // overflow is added to ordinary taxation before the room is clamped to 0.
            long capienzaAgevolazione = limiteAgevolazione - benefit;
            
            importoATassazioneOrdinaria = benefit_1_eccedente;
            
            if (capienzaAgevolazione < 0)
            {
                importoATassazioneOrdinaria += Math.abs(capienzaAgevolazione);
                capienzaAgevolazione = 0;
            }
            
            // Choosing ordinary taxation moves all substitute-taxed sums to ordinary and refunds
            // all their withholdings, so no substitute tax is computed.
            if (documento.L(quadro + riga + opzione_ordinaria + MOD1) == 1)
            {
                importoATassazioneOrdinaria += sommeTassazioneSostitutiva;
                eccedenzaImpostaSostitutiva = ritenuteTassazioneSostitutiva;
            }
            else
            {
                // Example: room 2000, substitute sums 1500, ordinary sums 800 give
                // capienzaSostitutiva 500, so 500 of the ordinary sums move to substitute, base
                // 2000, tax 200. If substitute sums exceed the room, the overflow goes to ordinary
                // and the base is just the room.
                long capienzaSostitutiva = capienzaAgevolazione - sommeTassazioneSostitutiva;
                long baseImponibile = 0;
                if (capienzaSostitutiva >= 0)
                {
                    importoATassazioneSostitutiva = Math.min(capienzaSostitutiva, sommeTassazioneOrdinaria);
                    baseImponibile = (sommeTassazioneSostitutiva + importoATassazioneSostitutiva ) > capienzaAgevolazione ? capienzaAgevolazione
                        : sommeTassazioneSostitutiva + importoATassazioneSostitutiva;
                }
                else
                {
                    importoATassazioneOrdinaria += Math.abs(capienzaSostitutiva);
                    baseImponibile = capienzaAgevolazione;
                }
                // Tax is 10% of the base rounded to the nearest unit; a positive difference from
                // withholdings is owed, otherwise its absolute value is excess (0 when equal).
                long imposta = Math.round(((double) baseImponibile) * 0.10);
                long differenza = imposta - ritenuteTassazioneSostitutiva;
                if (differenza > 0)
                    impostaSostitutiva = differenza;
                else
                    eccedenzaImpostaSostitutiva = Math.abs(differenza);
            }
        }
    }
    
    public long getImportoATassazioneOrdinaria()
    {
        return importoATassazioneOrdinaria;
    }

    public long getImportoATassazioneSostitutiva()
    {
        return importoATassazioneSostitutiva;
    }

    public long getImpostaSostitutiva()
    {
        return impostaSostitutiva;
    }

    public long getEccedenzaImpostaSostitutiva()
    {
        return eccedenzaImpostaSostitutiva;
    }
}
