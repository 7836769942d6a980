/*
 * Totals, per deduction percentage, the energy-upgrade expenses listed in a range of rows of a
 * frame across all its modules, then applies each percentage. calcolaOneri classifies each
 * existing row into a DetrazRispEnergetico index from its type code (column 001), its year (002)
 * and, for years after 2019, the flag in column 006. For each row it adds either the amount in
 * column 010 or, for 730 returns, spesa split into yearly instalments. calcolaDetrazioni without
 * arguments and calcolaTotaleDetrazioni both rerun calcolaOneri, and every percentage is rounded
 * separately.
 */
package it.zallavo.entrate.sco.calcolo2021;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.enums2021.DetrazRispEnergetico;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
*  Calcola oneri e detrazioni per le spese di riqualificazione energetica, suddivisi per percentuale di detrazione
*/
public class DatiRisparmioEnergetico
{
    protected ContenutoDocumento documento;
    protected String quadroOneri;
    protected int primaRiga, numRighi, annoRiferimento;
    protected boolean is730;
    
    public DatiRisparmioEnergetico(ContenutoDocumento documento, String quadroOneri, int primaRiga, int numRighi, int annoRiferimento, boolean is730)
    {
        this.documento = documento;
        this.quadroOneri = quadroOneri;
        this.primaRiga = primaRiga;
        this.numRighi = numRighi;
        this.annoRiferimento = annoRiferimento;
        this.is730 = is730;
    }
    
    public long[] calcolaOneri()
    {
        // getMaxModulo bounds the module loop; rows absent from a module are skipped by
        // esisteQuadroRigaModello.
        int maxMod = documento.getMaxModulo(quadroOneri);
        // Indexed directly by getIndice, with one slot more than the number of constants.
        long[] oneri = new long [DetrazRispEnergetico.values().length + 1];
        for (int i=0; i<oneri.length; i++)
        {
            oneri[i] = 0;
        }
        for (int indmod = 1; indmod <= maxMod; indmod++)
        {
            String nMod = Util.formNum(8, indmod);
            for (int r=primaRiga; r<primaRiga + numRighi; r++)
            {
                String nRiga = Util.formNum(3, r);
                if (documento.dich.esisteQuadroRigaModello(quadroOneri, nRiga, nMod))
                {
                    int tipo = documento.I(quadroOneri + nRiga + "001" + nMod);
                    int anno = documento.I(quadroOneri + nRiga + "002" + nMod);
                    int periodo = documento.I(quadroOneri + nRiga + "003" + nMod);
                    int rideterminazione = documento.I(quadroOneri + nRiga + "005" + nMod);
                    int nRata = documento.I(quadroOneri + nRiga + "007" + nMod);
                    // The 110% flag counts only for years after 2019, so older rows with column
                    // 006 set still get their ordinary percentage.
                    boolean casella110 = documento.I(Codice.crea(this.quadroOneri, r, 6, indmod)) == 1 && anno > 2019;
                    double spesa = documento.D(quadroOneri + nRiga + "008" + nMod);
                    // A nonzero column 005 spreads spesa over that many years and removes the
                    // shares already passed: with reference year 2021, instalment 5, spesa 10000
                    // and 10 years, anniTrascorsi is 9 and spesa drops to 1000, never below 0.
                    // Only the 730 path uses spesa.
                    if(rideterminazione!=0)
                    {
                        int anniTrascorsi = (annoRiferimento-2008 + 1 - nRata);
                        double quotaAnnua = spesa / (double)rideterminazione;
                        spesa = spesa - (anniTrascorsi * quotaAnnua);
                        if(spesa < 0)
                            spesa = 0.0;
                    }
                    // These type codes fix the percentage regardless of year; 12 and 13 take 110%
                    // only when casella110 holds.
                    if(tipo==12 || tipo==13)
                    {
                        periodo = casella110 ? DetrazRispEnergetico.DETRAZ110.getIndice() : DetrazRispEnergetico.DETRAZ50.getIndice();
                    }
                    else if (tipo==15)
                    {
                        periodo = DetrazRispEnergetico.DETRAZ90.getIndice();
                    }
                    else if (tipo >= 30 && tipo <= 33)
                    {
                        periodo = DetrazRispEnergetico.DETRAZ110.getIndice();
                    }
                    else if (tipo==11)
                    {
                        periodo = DetrazRispEnergetico.DETRAZ85.getIndice();
                    }
                    else if (tipo==10)
                    {
                        periodo = DetrazRispEnergetico.DETRAZ80.getIndice();
                    }
                    else if (tipo==9)
                    {
                        periodo = DetrazRispEnergetico.DETRAZ75.getIndice();
                    }
                    else if(tipo==8)
                    {
                        periodo = DetrazRispEnergetico.DETRAZ70.getIndice();
                    }
                    else
                    {
                        // Remaining types depend on the year: 2014 to 2017 gives 65%, before 2013
                        // gives 55%, and 2013 keeps the period from column 003 shifted up one
                        // index, the only case where that column's value survives.
                        if (anno < 2018)
                        {
                            if (anno > 2013)
                            {
                                periodo = DetrazRispEnergetico.DETRAZ65.getIndice();
                            }
                            else
                            {
                                if(anno < 2013)
                                    periodo = DetrazRispEnergetico.DETRAZ55.getIndice();
                                else if(anno == 2013)
                                    periodo++;
                            }
                        }
                        else
                        {
                            // From 2018, types 5 and 6 fall back to 50% and types 2 to 4, 7, 14
                            // and 16 to 65% unless casella110 holds; every other type gets 65%.
                            if (tipo==5 || tipo==6)
                            {
                                periodo = casella110 ? DetrazRispEnergetico.DETRAZ110.getIndice() : DetrazRispEnergetico.DETRAZ50.getIndice();
                            }
                            else
                            {
                                if (tipo==14 || tipo==16 || (tipo >= 2 && tipo <= 4) || tipo==7)
                                {
                                    periodo = casella110 ? DetrazRispEnergetico.DETRAZ110.getIndice() : DetrazRispEnergetico.DETRAZ65.getIndice();
                                }
                                else
                                {
                                    periodo = DetrazRispEnergetico.DETRAZ65.getIndice();
                                }
                            }
                        }
                    }
                    // Non-730 returns take the amount stated in column 010; 730 returns split
                    // spesa into 5 instalments for 110% and 10 otherwise, so 10000 adds 2000 or
                    // 1000.
                    if (!is730)
                    {
                        oneri[periodo] += documento.L(quadroOneri + nRiga + "010" + nMod);
                    }
                    else
                    {
                        double rate = periodo == DetrazRispEnergetico.DETRAZ110.getIndice() ? 5 : 10;
                        oneri[periodo] += Math.round(spesa / rate);
                    }
                }
            }
        }
        return oneri;
    }
    
    public long calcolaTotaleDetrazioni()
    {
        long totaleDetrazioni = 0l;
        long[] oneri = calcolaOneri();
        
        for (DetrazRispEnergetico re : DetrazRispEnergetico.values())
        {
            int indice = re.getIndice();
            // Rounds each category before summing: 1001 at 65% gives 650.65, added as 651.
            totaleDetrazioni += Math.round(((double)oneri[indice] * re.getPercentuale()) / 100);
        }
        
        return totaleDetrazioni;
    }
    
    public long[] calcolaDetrazioni(long[] oneri)
    {
        // Same layout as calcolaOneri's array; the oneri passed in needs a slot for every
        // getIndice value.
        long[] detrazioni = new long [DetrazRispEnergetico.values().length + 1];

        for (DetrazRispEnergetico re : DetrazRispEnergetico.values())
        {
            int indice = re.getIndice();
            detrazioni[indice] = Math.round(((double)oneri[indice] * re.getPercentuale()) / 100);
        }
        
        return detrazioni;
    }
    
    public long[] calcolaDetrazioni()
    {
        long[] oneri = calcolaOneri();
        return calcolaDetrazioni(oneri);
    }
}
