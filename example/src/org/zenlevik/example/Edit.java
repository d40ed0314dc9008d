package org.zenlevik.example;

final class Edit {

    private Edit() {
    }

    static void run(Main.Model model, String arg) throws Exception {
    }
}
