package com.selrodor.live.utils.device;

import android.content.Context;

import com.selrodor.live.model.CUEInstruction;

/** Turns the cue data's instructions into what is shown: resource names to texts and drawables. */
public final class InstructionLocalizer {
    private InstructionLocalizer() {
    }

    public static CUEInstruction[] localize(Context context, CUEInstruction[] instructions) {
        CUEInstruction[] localized = new CUEInstruction[instructions.length];
        for (int i = 0; i < instructions.length; i++) {
            CUEInstruction instruction = instructions[i];
            localized[i] = new CUEInstruction(text(context, instruction.getTitle()), text(context, instruction.getSubtitle()),
                    instruction.getIcon(), ResourceUtils.getResourceId(context, instruction.getIcon()));
        }
        return localized;
    }

    /** The string resource of that name in the device's language, else the text as given. */
    private static String text(Context context, String value) {
        if (value == null) {
            return "";
        }
        int id = context.getResources().getIdentifier(value, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : value;
    }
}
