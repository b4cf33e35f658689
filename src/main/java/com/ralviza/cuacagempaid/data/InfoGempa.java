/*
 * Holds RowGempa entries in a list that starts empty, not null.
 */
package com.ralviza.cuacagempaid.data;

import java.util.ArrayList;
import java.util.List;

public class InfoGempa {
    public List<RowGempa> Infogempa = new ArrayList<>();
}
