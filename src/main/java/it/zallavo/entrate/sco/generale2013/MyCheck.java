package it.zallavo.entrate.sco.generale2013;

/**
 * Check applicato ai tracciati: la proprieta' 'value' viene moltiplicata per ogni byte
 * delle righe lette e ridotta con operazioni di modulo.
 */
public class MyCheck {
    private long value = 1L;
    
    public long getValue(){
        return value;
    }
    
    /**
     * Works on signed bytes, so bytes above 127 multiply by a negative value; a zero byte makes
     * the value 0 from then on.
     */
    public void update(byte[] line){
        for (int i = 0; i < line.length; i++){            
            value*=line[i];            
            // Reduces the value once it grows past 10^16, to keep the next multiplication from
            // overflowing a long.
            if (value > 10000000000000000L){ // 10 alla 16
                value%=7845612168716756L; //appossito per ridurne i bit
            }            
        }
        value%=6846213465397457L;
    }
}
