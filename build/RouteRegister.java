// Build helper (not app code): registers ARouter's generated route tables at build time, as
// ARouter's Gradle register plugin does; a device would otherwise find them by scanning its dex files.
// It rewrites LogisticsCenter.loadRouterMap() in the classes folder to call register(name) for each
// ARouter$$Root/Providers/Interceptors class there. Run by Maven after compiling, as:
// java -cp "target/jetifier/*" build/RouteRegister.java target/classes
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

public class RouteRegister {
    public static void main(String[] args) throws Exception {
        String center = "com/alibaba/android/arouter/core/LogisticsCenter";
        File file = new File(args[0], center + ".class");
        File routes = new File(args[0], "com/alibaba/android/arouter/routes");
        String[] names = routes.list((dir, name) -> name.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$\\w+\\.class"));
        if (!file.isFile() || names == null) return;
        Arrays.sort(names);
        ClassNode node = new ClassNode();
        new ClassReader(Files.readAllBytes(file.toPath())).accept(node, 0);
        for (MethodNode method : node.methods) {
            if (!method.name.equals("loadRouterMap")) continue;
            InsnList code = new InsnList();
            code.add(new InsnNode(Opcodes.ICONST_0));
            code.add(new FieldInsnNode(Opcodes.PUTSTATIC, center, "registerByPlugin", "Z"));
            for (String name : names) {
                code.add(new LdcInsnNode("com.alibaba.android.arouter.routes." + name.replace(".class", "")));
                code.add(new MethodInsnNode(Opcodes.INVOKESTATIC, center, "register", "(Ljava/lang/String;)V", false));
            }
            code.add(new InsnNode(Opcodes.RETURN));
            method.instructions = code;
            method.tryCatchBlocks.clear();
            method.localVariables = null;
        }
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        node.accept(writer);
        Files.write(file.toPath(), writer.toByteArray());
    }
}
